package app.components2;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

/**
 * Holds an executor together with an event backend, a component store and a
 * telemetry instance.
 */
public final class ExecutionContext {
    public final Executor executor;
    public final EventStore backend;
    public final WorkScheduler store;
    public final SynchronizationGuard telemetry;

    public ExecutionContext(Executor executor, EventStore backend, WorkScheduler store, SynchronizationGuard telemetry) {
        this.executor = executor;
        this.backend = backend;
        this.store = store;
        this.telemetry = telemetry;
    }
}
