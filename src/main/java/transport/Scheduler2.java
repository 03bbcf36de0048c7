/*
 * Schedules transport events for upload without blocking the caller. Each call hands a job to the
 * executor, which resolves the backend, decorates the event, stores it and schedules upload work,
 * then reports the outcome through the callback. The store write and the work scheduling run
 * together inside the guard's critical section.
 */
package transport;

import com.google.android.datatransport.runtime.backends.BackendRegistry;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import com.google.android.datatransport.runtime.TransportRuntime;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

public final class Scheduler2 implements Scheduler {

    /**
     * Logs under TransportRuntime's class name rather than this class's own.
     */
    public static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());

    public final Executor executor;

    public final WorkScheduler tasks;

    public final BackendRegistry backend;

    public final SynchronizationGuard config;

    public final EventStore clock;

    public Scheduler2(
        Executor executor,
        BackendRegistry backend,
        WorkScheduler tasks,
        EventStore clock,
        SynchronizationGuard config) {
        this.executor = executor;
        this.backend = backend;
        this.tasks = tasks;
        this.clock = clock;
        this.config = config;
    }

    /**
     * On the executor: looks up the context's backend (an unknown backend is reported through the
     * callback), lets it decorate the event, then in the guard's critical section stores the event
     * and schedules the upload work; any exception goes to the callback as well.
     */
    @Override
    public void schedule(TransportContext transportContext, EventInternal event, TransportScheduleCallback callback) {
        // schedule returns right away, and the callback is invoked later on an executor thread.
        executor.execute(() -> {
            try {
                TransportBackend transportBackend = backend.get(transportContext.getBackendName());
                if (transportBackend == null) {
                    String message = "Transport backend '" + transportContext.getBackendName() + "' is not registered";
                    logger.warning(message);
                    callback.onSchedule(new IllegalArgumentException(message));
                    return;
                }
                // Decoration runs before the critical section, so the backend's work is not done
                // while the guard is held.
                EventInternal decorated = transportBackend.decorate(event);
                config.runCriticalSection(() -> {
                    clock.persist(transportContext, decorated);
                    // Schedules upload work for this context with attempt number 1.
                    tasks.schedule(transportContext, 1);
                    return null;
                });
                // Reached only when the critical section returned without throwing, so null
                // signals success.
                callback.onSchedule(null);
            } catch (Exception e) {
                logger.warning("Error scheduling event " + e.getMessage());
                callback.onSchedule(e);
            }
        });
    }
}
