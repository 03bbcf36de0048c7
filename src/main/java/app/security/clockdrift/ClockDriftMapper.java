/*
 * Turns an on/off Boolean into a tamper-state stream for the clock drift check, in one of two
 * modes chosen at construction. Mode 0 starts or stops a periodic background worker through
 * WorkManager and returns an Observable: while enabled it follows the drift manager's drift
 * subject, while disabled it emits one no-tamper state. Any other mode returns a Single: enabled
 * fetches trusted time on the IO scheduler and flat-maps the result through TamperStateMapper mode
 * 1, disabled returns the no-tamper state at once. Both modes work on the owner's clock drift
 * manager.
 */
package app.security.clockdrift;

import app.codec.TamperReason;
import app.config4.AppClientConfig;
import app.config4.RemoteConfigSettings;
import app.debug.AppHelpers;
import app.logging2.LogMessage;
import app.logging2.Logger2;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import android.os.Build;

import androidx.work.NetworkType;

import co.zenbevo.android.lib.logging.LogLevel;
import co.zenbevo.android.lib.security.impl.ClockDriftManager;
import co.zenbevo.android.lib.security.impl.TamperRefreshErrorConsumer;
import co.zenbevo.android.lib.security.impl.ZenbeVoClockDriftWorker;
import co.zenbevo.android.lib.security.impl.ZenbeVoTamperManager;
import co.zenbevo.android.lib.security.model.TamperStateModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnError;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.collections.EmptySet;

public final class ClockDriftMapper implements Function {

    /**
     * 0 selects the worker-scheduling Observable path; every other value takes the trusted-time
     * Single path.
     */
    public final int mode;

    /**
     * Supplies the clock drift manager and is handed on to TamperStateMapper and the error
     * consumer.
     */
    public final ZenbeVoTamperManager owner;

    public ClockDriftMapper(ZenbeVoTamperManager owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object o) {
        ZenbeVoTamperManager tamperManager = owner;
        // Shared by both disabled paths, so switching off reports no tamper rather than any
        // earlier drift result.
        TamperReason noTamper = TamperReason.NONE.INSTANCE;
        switch (mode) {
            case 0:
                {
                    // Unboxes the input; a null Boolean throws NullPointerException here, before
                    // any work is scheduled or cancelled.
                    boolean enabled = (Boolean) o;
                    LogLevel level = LogLevel.INFO;
                    // Reported as the log line number when no stack frame was found, e.g. an empty
                    // trace logs -1.
                    int defaultLine = -1;
                    StackTraceElement element = null;
                    Observable observable;
                    if (enabled) {
                        ClockDriftManager manager = (ClockDriftManager) tamperManager.clockDriftManager;
                        // The whole log block, stack capture included, runs only when INFO is
                        // loggable; the worker is scheduled either way.
                        if (Logger2.isLoggable(level)) {
                            StackTraceElement[] elements = AppHelpers.currentStackTrace("stackTrace");
                            // Use the caller's frame (index 4), or the deepest frame when the trace is shorter
                            if (elements.length != 0) {
                                if (elements.length <= 4) {
                                    element = elements[elements.length - 1];
                                } else {
                                    element = elements[4];
                                }
                            }
                            String message = "=== Starting clock drift worker!".toString();
                            if (message == null) {
                                message = "null";
                            }
                            Date date = new Date();
                            long threadId = Thread.currentThread().getId();
                            String threadName = Thread.currentThread().getName();
                            String methodName;
                            // Falls back to "n/a" when there is no frame or the frame reports no
                            // method name.
                            if (element == null || (methodName = element.getMethodName()) == null) {
                                methodName = "n/a";
                            }
                            int line = element != null ? element.getLineNumber() : defaultLine;
                            Class<ClockDriftManager> source = ClockDriftManager.class;
                            Integer lineNumber = line;
                            Logger2.log(new LogMessage(message, level, date, threadId, threadName, null, null, source, methodName, lineNumber));
                        }
                        // Left empty, so the resulting work has no content-URI triggers on any API
                        // level.
                        LinkedHashSet triggers = new LinkedHashSet<>();
                        NetworkType networkType = NetworkType.CONNECTED;
                        RemoteConfigSettings config;
                        // The interval is read from config in minutes at scheduling time, e.g. 30
                        // schedules a run every 30 minutes; WorkManager raises values below its
                        // 15-minute minimum. The tag string doubles as the unique work name below.
                        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(ZenbeVoClockDriftWorker.class,
                                (config = ((AppClientConfig) manager.cache).getConfig()).getClockDriftIntervalMins(),
                                TimeUnit.MINUTES).addTag("clock_drift_worker_tag");
                        // Both branches give an empty set, since the source set above is never
                        // filled.
                        Set contentUriTriggers = Build.VERSION.SDK_INT >= 24 ? kotlin.collections.CollectionsKt.toSet(triggers) : EmptySet.INSTANCE;
                        // Requires a connected network; the charging, idle, battery and storage
                        // requirements are all off and both content-trigger delays are -1.
                        PeriodicWorkRequest.Builder constrained = builder.setConstraints(new Constraints(networkType, false, false, false, false, -1L, -1L, contentUriTriggers));
                        // KEEP leaves an already enqueued worker of the same name untouched, so a
                        // changed interval only applies after the stop path has cancelled it.
                        WorkManager.getInstance(manager.context).enqueueUniquePeriodicWork("clock_drift_worker_tag", ExistingPeriodicWorkPolicy.KEEP, constrained.build());
                        // Each emission of the drift subject becomes a tamper state via
                        // TamperStateMapper mode 0; the worker is enqueued during apply, before
                        // this stream is returned, not on subscription.
                        observable = ((ClockDriftManager) tamperManager.clockDriftManager).driftSubject.map(new TamperStateMapper(tamperManager, 0));
                    } else {
                        ClockDriftManager manager = (ClockDriftManager) tamperManager.clockDriftManager;
                        if (Logger2.isLoggable(level)) {
                            StackTraceElement[] elements = AppHelpers.currentStackTrace("stackTrace");
                            // Same frame choice as in the start branch.
                            if (elements.length != 0) {
                                if (elements.length <= 4) {
                                    element = elements[elements.length - 1];
                                } else {
                                    element = elements[4];
                                }
                            }
                            String message = "=== Stopping clock drift worker!".toString();
                            if (message == null) {
                                message = "null";
                            }
                            Date date = new Date();
                            long threadId = Thread.currentThread().getId();
                            String threadName = Thread.currentThread().getName();
                            String methodName;
                            if (element == null || (methodName = element.getMethodName()) == null) {
                                methodName = "n/a";
                            }
                            int line = element != null ? element.getLineNumber() : defaultLine;
                            Class<ClockDriftManager> source = ClockDriftManager.class;
                            Integer lineNumber = line;
                            Logger2.log(new LogMessage(message, level, date, threadId, threadName, null, null, source, methodName, lineNumber));
                        }
                        // Cancels every work request carrying the tag, which includes the unique
                        // periodic work enqueued under the same string.
                        WorkManager.getInstance(manager.context).cancelAllWorkByTag("clock_drift_worker_tag");
                        // Emits one no-tamper state so downstream moves off any earlier drift
                        // result.
                        observable = Observable.just(new TamperStateModel(noTamper));
                    }
                    return observable;
                }
            default:
                {
                    boolean enabled = (Boolean) o;
                    Single single;
                    // Disabled: no trusted-time fetch, just an immediate no-tamper state.
                    if (!enabled) {
                        single = Single.just(new TamperStateModel(noTamper));
                    } else {
                        Single check = ((ClockDriftManager) tamperManager.clockDriftManager).fetchTrustedTime();
                        Scheduler scheduler = Schedulers.io();
                        // Both subscription and downstream delivery use the IO scheduler, so the
                        // mapper below also runs there.
                        Single observed = check.subscribeOn(scheduler).observeOn(scheduler);
                        TamperRefreshErrorConsumer onError = new TamperRefreshErrorConsumer(tamperManager);
                        // The consumer sees fetch errors as a side effect only; the error still
                        // reaches subscribers, and errors from the mapper's inner Single are not
                        // passed to it.
                        SingleDoOnError withErrorHandling = new SingleDoOnError<>(observed, onError);
                        TamperStateMapper mapper = new TamperStateMapper(tamperManager, 1);
                        // On success the fetched value is flat-mapped through TamperStateMapper
                        // mode 1 into the resulting tamper state.
                        single = new SingleFlatMap(withErrorHandling, mapper);
                    }
                    return single;
                }
        }
    }
}
