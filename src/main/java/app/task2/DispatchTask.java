package app.task2;

import alerts3.RemoteConfigDelegate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;
import android.widget.ProgressBar;

import androidx.biometric.BiometricFragment;
import androidx.loader.content.ModernAsyncTask$Status;

import app.binder.BaseProxy;
import app.callbacks.ConnectionFailure;
import app.callbacks.LifecycleFragment;
import app.callbacks.LifecycleHost;
import app.callbacks.ListenerHolder;
import app.callbacks.ListenerNotifier;
import app.callbacks.MeasurementTask;
import app.callbacks.PackageReceiver;
import app.checks.ErrorMessages;
import app.checks.Preconditions;
import app.cleanup.WeakCleanupRef;
import app.compat.DispatchAdapter;
import app.concurrent.ChainingFuture;
import app.concurrent.CompleterFuture;
import app.concurrent.FutureHelpers;
import app.consumers.Acceptor;
import app.coroutines.ConstraintListener;
import app.coroutines.Continuation;
import app.dialogs.DialogHelper;
import app.dialogs.PackageChecks;
import app.dispatch10.CancelableTask;
import app.dispatch10.ContinuationTask;
import app.dispatch10.FailureListener;
import app.dispatch10.TaskCompletionHolder;
import app.dispatch10.TaskContinuation;
import app.dispatch10.TaskExecutors;
import app.dispatchers.Result;
import app.drawable.DrawableCallback;
import app.exec.ImmediateExecutor;
import app.executors.TaskExecutor;
import app.guard.DispatchGuard;
import app.ipc.MessengerConnection;
import app.ipc.ServiceRunnable;
import app.keys.ToggleSwitch;
import app.lifecycle.ActivityLifecycleListener;
import app.measurement.EventRunner;
import app.measurement.InstallReferrerHolder;
import app.measurement.InstallReferrerRequest;
import app.measurement.MeasurementCore;
import app.measurement.MeasurementFlags;
import app.measurement.MeasurementHost;
import app.measurement.MeasurementLogger;
import app.measurement.MeasurementScheduler;
import app.measurement.MeasurementService;
import app.measurement.MeasurementUtils;
import app.measurement.ServiceConnectionWrapper;
import app.measurement.TriggerRegistry;
import app.measurement.ValueHolder;
import app.scheduling.ForegroundHelper;
import app.scheduling.NotificationRunnable;
import app.scheduling.NotificationUpdater;
import app.state.BiometricState;
import app.state.StateListener;
import app.state.StateObserverList;
import app.suspend.SuspendContinuation;
import app.tasks.AsyncTaskRunner;
import app.util2.ContinuationUtils;
import app.util2.PrimitiveSetBuilder;
import app.util3.FutureUtils;
import app.work.ForegroundDetails;
import app.work.ForegroundNotifier;
import app.work.Renderer;
import app.work.WorkerResult;
import app.workconstraints.RecordHolder;
import app.workdb.WorkerResultTask;
import app.workfutures.CancellationMarker;
import app.workspec.WorkRecord;
import app.wrappers.ListenableWrapper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.measurement.E_2;
import com.google.android.gms.internal.measurement.H_2;
import com.google.android.gms.internal.measurement.I_2;
import com.google.android.gms.internal.measurement.S_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzbd;
import com.google.android.gms.measurement.internal.zzmu;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;

import licenses.AsyncTaskHost;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One Runnable carries many unrelated jobs, and run() picks one by kind. What primary and
 * secondary must hold depends on kind, and a mismatch only shows up when run() casts them, as a
 * ClassCastException.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public Object primary;
    public Object secondary;

    public DispatchTask(int opcode, Object arg1, Object arg2, boolean flag) {
        kind = opcode;
        primary = arg1;
        secondary = arg2;
    }

    /**
     * This overload stores its arguments crossed: arg1 goes to secondary and arg2 to primary.
     * Passing them in the other order makes run() cast each slot to the wrong type.
     */
    public DispatchTask(Object arg1, int opcode, Object arg2) {
        kind = opcode;
        secondary = arg1;
        primary = arg2;
    }

    /**
     * Kind 15 starts with both slots null. Before run(), primary must be set to the trigger list
     * and secondary to the TriggerRegistry.
     */
    public DispatchTask() {
        kind = 15;
    }

    /**
     * Kind 12 keeps the request in primary and the referrer service in secondary, which is the
     * order case 12 reads them in.
     */
    public DispatchTask(InstallReferrerRequest arg1, H_2 arg2, ServiceConnection packetWriter) {
        kind = 12;
        secondary = arg2;
        primary = arg1;
    }

    /**
     * Kind 2 tries four paths in order and takes the first that applies. First, launch
     * GoogleApiActivity with the failure's PendingIntent. Second, show the helper's error dialog.
     * Third, for code 18 only, show the updating dialog. Otherwise, clear resultRef and hand the
     * failure to the owner.
     */
    private void resolveConnectionError() {
        LifecycleFragment lifecycleFragment = (LifecycleFragment) primary;
        // When the fragment is not set to resolve, the failure is dropped with no dialog and no
        // callback.
        if (!lifecycleFragment.shouldResolve) {
            return;
        }
        ConnectionResult result = ((ConnectionFailure) secondary).result;
        int statusCode = result.X;
        boolean hasResolution = true;
        // A code of 0 or a null PendingIntent means there is nothing to launch, so the dialog
        // paths are tried instead.
        if (statusCode == 0 || result.Y == null) {
            hasResolution = false;
        }
        if (hasResolution) {
            LifecycleCallback lifecycleFragment2 = (LifecycleFragment) primary;
            LifecycleHost lifecycleHost = lifecycleFragment2.t;
            Activity activity = lifecycleFragment2.getActivity();
            PendingIntent pendingIntent = result.Y;
            Preconditions.checkNotNull(pendingIntent);
            int intExtra = ((ConnectionFailure) secondary).clientId;
            int apiActivityState = GoogleApiActivity.X;
            Intent intent = new Intent(activity, GoogleApiActivity.class);
            intent.putExtra("pending_intent", pendingIntent);
            intent.putExtra("failing_client_id", intExtra);
            intent.putExtra("notify_manager", false);
            // Request code 1 identifies this launch when its result comes back to the host.
            lifecycleHost.startActivityForResult(intent, 1);
            return;
        }
        LifecycleFragment lifecycleFragment3 = (LifecycleFragment) primary;
        // The dialog built here is only used to test whether one exists. showErrorDialog builds
        // its own.
        if (lifecycleFragment3.apiHelper.getErrorDialog(result.X, lifecycleFragment3.getActivity(), null) != null) {
            LifecycleFragment lifecycleFragment4 = (LifecycleFragment) primary;
            Activity activity2 = lifecycleFragment4.getActivity();
            LifecycleHost lifecycleHost2 = lifecycleFragment4.t;
            lifecycleFragment4.apiHelper.showErrorDialog(activity2, lifecycleHost2, result.X, (LifecycleFragment) primary);
            return;
        }
        if (result.X == 18) {
            // Play services is updating: show a progress dialog until the package is added again.
            LifecycleFragment lifecycleFragment5 = (LifecycleFragment) primary;
            DialogHelper dialogHelper = lifecycleFragment5.apiHelper;
            Activity activity3 = lifecycleFragment5.getActivity();
            dialogHelper.getClass();
            ProgressBar progressBar = new ProgressBar(activity3, null, android.R.attr.progressBarStyleLarge);
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(0);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity3);
            builder.setView(progressBar);
            builder.setMessage(ErrorMessages.getErrorMessage(18, activity3));
            builder.setPositiveButton("", null);
            AlertDialog create = builder.create();
            DialogHelper.showDialog(activity3, create, "GooglePlayServicesUpdatingDialog", lifecycleFragment5);
            LifecycleFragment lifecycleFragment6 = (LifecycleFragment) primary;
            Context applicationContext = lifecycleFragment6.getActivity().getApplicationContext();
            RemoteConfigDelegate remoteConfigDelegate = new RemoteConfigDelegate(this, 1, create);
            lifecycleFragment6.apiHelper.getClass();
            IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
            intentFilter.addDataScheme("package");
            PackageReceiver packageReceiver = new PackageReceiver(remoteConfigDelegate);
            // On API 33 and up, the overload that takes flags is used. The value 2 is
            // Context.RECEIVER_EXPORTED, so PACKAGE_ADDED broadcasts from the system reach the
            // receiver.
            if (Build.VERSION.SDK_INT >= 33) {
                applicationContext.registerReceiver(packageReceiver, intentFilter, 2);
            } else {
                applicationContext.registerReceiver(packageReceiver, intentFilter);
            }
            // context is set only after registering. The unregister block below uses a non-null
            // context to mean the receiver is still registered.
            packageReceiver.context = applicationContext;
            // When the package check fails right after registering, the updating flow is abandoned
            // at once. resultRef is cleared, message 3 goes to the owner's handler, the dialog is
            // dismissed and the receiver is removed.
            if (!PackageChecks.isPackageInstalled(applicationContext)) {
                LifecycleFragment lifecycleFragment7 = (LifecycleFragment) primary;
                lifecycleFragment7.resultRef.set(null);
                Handler handler = lifecycleFragment7.owner.handler;
                handler.sendMessage(handler.obtainMessage(3));
                if (create.isShowing()) {
                    create.dismiss();
                }
                // Nulling context under the receiver's lock stops this block from unregistering
                // the same registration twice.
                synchronized (packageReceiver) {
                    Context context = packageReceiver.context;
                    if (context != null) {
                        context.unregisterReceiver(packageReceiver);
                    }
                    packageReceiver.context = null;
                }
            }
            return;
        }
        LifecycleFragment lifecycleFragment8 = (LifecycleFragment) primary;
        int intExtra2 = ((ConnectionFailure) secondary).clientId;
        // resultRef is cleared before the owner handles the result.
        lifecycleFragment8.resultRef.set(null);
        lifecycleFragment8.owner.handleResult(result, intExtra2);
    }

    /**
     * Kind 18. Whatever the outcome, connected is reset under the wrapper's lock.
     */
    private void handleServiceConnected() {
        synchronized (((ServiceConnectionWrapper) primary)) {
            ((ServiceConnectionWrapper) primary).connected = false;
            // When a service is already running, the new one is not installed and the existing one
            // is kept.
            if (!((ServiceConnectionWrapper) primary).core.isServiceRunning()) {
                ((ServiceConnectionWrapper) primary).core.logger().info.log("Connected to remote service");
                MeasurementCore measurementCore = ((ServiceConnectionWrapper) primary).core;
                MeasurementService measurementService = (MeasurementService) secondary;
                measurementCore.assertMainThread();
                // The service is assigned before both callbacks run, so each of them sees it.
                measurementCore.service = measurementService;
                measurementCore.onServiceConnected();
                measurementCore.onServiceReady();
            }
        }
    }

    /**
     * Kind 21. The listener is read under the continuation's lock. A null listener means the
     * failure is dropped. The task must hold a non-null exception, or checkNotNull throws.
     */
    private void failTaskWithException() {
        synchronized (((TaskCompletionHolder) primary).continuation) {
            FailureListener failureListener = (FailureListener) ((TaskCompletionHolder) primary).listener;
            if (failureListener != null) {
                Exception exception = ((Task) secondary).getException();
                Preconditions.checkNotNull(exception);
                failureListener.onFailure(exception);
            }
        }
    }

    /**
     * Kind 27 keeps the binder in primary and the connection in secondary. Everything runs under
     * the connection's lock.
     */
    private void handleBinderConnected() {
        MessengerConnection connection = (MessengerConnection) secondary;
        IBinder binder = (IBinder) primary;
        synchronized (connection) {
            if (binder != null) {
                try {
                    connection.messenger = new DispatchAdapter(binder);
                } catch (RemoteException e) {
                    // When building the adapter fails, state is left unchanged and nothing is
                    // queued.
                    connection.fail(0, e.getMessage());
                    return;
                }
                // state becomes 2 only after messenger is set, and only then is the
                // ServiceRunnable queued.
                connection.state = 2;
                ((ScheduledExecutorService) connection.manager.executor).execute(new ServiceRunnable(connection, 0));
                return;
            }
            // A null binder fails the connection with a fixed message.
            connection.fail(0, "Null service connection");
        }
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                DispatchAdapter callback = (DispatchAdapter) primary;
                Future future = (Future) secondary;
                if (future instanceof ListenableWrapper) {
                    ListenableWrapper wrapper = (ListenableWrapper) future;
                    throw null;
                }
                try {
                    FutureUtils.getUninterruptibly((PendingFuture) future);
                } catch (ExecutionException e) {
                    callback.failWith(e.getCause());
                    return;
                } catch (RuntimeException | Error e) {
                    callback.failWith(e);
                    return;
                }
                TriggerRegistry triggerRegistry = (TriggerRegistry) callback.owner;
                triggerRegistry.assertMainThread();
                boolean isEnabled = ((MeasurementHost) triggerRegistry.host).config.isEnabled(null, MeasurementFlags.triggerUris);
                zzmu trigger = (zzmu) callback.payload;
                if (isEnabled) {
                    // The whole array is read, changed and written back, so the put replaces any
                    // earlier value for trigger.Y.
                    SparseArray<Long> read = triggerRegistry.getStore().read();
                    read.put(trigger.Y, trigger.X);
                    triggerRegistry.getStore().write(read);
                    triggerRegistry.pending = false;
                    triggerRegistry.state = 1;
                    triggerRegistry.logger().info.logValue(trigger.t, "Successfully registered trigger URI");
                    triggerRegistry.flush();
                } else {
                    // With the flag off, nothing is stored and state stays as it was. Only pending
                    // is cleared and the registry flushed.
                    triggerRegistry.pending = false;
                    triggerRegistry.flush();
                    MeasurementLogger logger = triggerRegistry.logger();
                    String uri = trigger.t;
                    logger.info.logValue(uri, "registerTriggerAsync ran. uri");
                }
                return;
            }
            case 1: {
                ListenerHolder listenerHolder = (ListenerHolder) secondary;
                ListenerNotifier notifier = (ListenerNotifier) primary;
                Object listener = listenerHolder.listener;
                if (listener == null) {
                    // A null listener is skipped. getClass() here only null-checks notifier.
                    notifier.getClass();
                } else {
                    try {
                        notifier.notifyListener(listener);
                    } catch (RuntimeException e) {
                        notifier.getClass();
                        // The exception is rethrown, so the caller of run() sees it.
                        throw e;
                    }
                }
                return;
            }
            case 2:
                resolveConnectionError();
                return;
            case 3:
                // Once the task holds a CancellationMarker, no notification is posted.
                if (!(((ForegroundHelper) primary).task.t instanceof CancellationMarker)) {
                    try {
                        androidx.work.impl.utils.futures.b_2 futureResult =
                                (androidx.work.impl.utils.futures.b_2) secondary;
                        ForegroundDetails foregroundInfo = (ForegroundDetails) futureResult.get();
                        // A null ForegroundInfo becomes an IllegalStateException. The catch below
                        // hands it to task.k like any other failure.
                        if (foregroundInfo == null) {
                            StringBuilder sb = new StringBuilder("Worker was marked important (");
                            sb.append(((ForegroundHelper) primary).info.workerClassName);
                            sb.append(") but did not provide ForegroundInfo");
                            throw new IllegalStateException(sb.toString());
                        }
                        Renderer.get().info(ForegroundHelper.TAG, "Updating notification for " + ((ForegroundHelper) primary).info.workerClassName);
                        ForegroundHelper foregroundHelper = (ForegroundHelper) primary;
                        androidx.work.impl.utils.futures.b_2 futureResult2 = foregroundHelper.task;
                        ForegroundNotifier foregroundNotifier = foregroundHelper.notifier;
                        Context context = foregroundHelper.context;
                        UUID id = foregroundHelper.worker.getId();
                        NotificationUpdater notificationUpdater = (NotificationUpdater) foregroundNotifier;
                        notificationUpdater.getClass();
                        // The new future is created first so that the runnable and the outer task
                        // share it.
                        androidx.work.impl.utils.futures.b_2 futureResult3 = new androidx.work.impl.utils.futures.b_2();
                        NotificationRunnable notificationRunnable =
                                new NotificationRunnable(notificationUpdater, futureResult3, id, foregroundInfo, context, 0);
                        ((TaskExecutor) notificationUpdater.executor).executeOnTaskThread(notificationRunnable);
                        futureResult2.l(futureResult3);
                    } catch (Throwable th) {
                        ((ForegroundHelper) primary).task.k(th);
                    }
                }
                return;
            case 4:
                ((Continuation) secondary).complete((Result) primary);
                return;
            case 5:
                try {
                    // pending is cleared in finally on every path. When completer is null, both a
                    // value and a failure are dropped.
                    CompleterFuture completerFuture = (ChainingFuture) primary;
                    Object value = FutureHelpers.getDone((PendingFuture) secondary);
                    androidx.concurrent.futures.b_2 completer = completerFuture.completer;
                    if (completer != null) {
                        completer.b(value);
                    }
                } catch (CancellationException e) {
                    ((ChainingFuture) primary).cancel(false);
                } catch (ExecutionException e) {
                    CompleterFuture completerFuture = (ChainingFuture) primary;
                    Throwable cause = e.getCause();
                    androidx.concurrent.futures.b_2 completer = completerFuture.completer;
                    if (completer != null) {
                        completer.d(cause);
                    }
                } finally {
                    ((ChainingFuture) primary).pending = null;
                }
                return;
            case 6: {
                AsyncTaskRunner asyncTaskRunner = (AsyncTaskRunner) primary;
                Object result = secondary;
                // A cancelled runner is never delivered. When it is the current one, current is
                // cleared and the next pending task runs.
                if (asyncTaskRunner.cancelled.get()) {
                    AsyncTaskHost asyncTaskHost = asyncTaskRunner.host;
                    if (asyncTaskHost.current == asyncTaskRunner) {
                        SystemClock.uptimeMillis();
                        asyncTaskHost.current = null;
                        asyncTaskHost.executePending();
                    }
                } else {
                    AsyncTaskHost asyncTaskHost2 = asyncTaskRunner.host;
                    // A runner that is no longer pending only frees current if it holds it. The
                    // pending one delivers its result unless the host was abandoned.
                    if (asyncTaskHost2.pending != asyncTaskRunner) {
                        if (asyncTaskHost2.current == asyncTaskRunner) {
                            SystemClock.uptimeMillis();
                            asyncTaskHost2.current = null;
                            asyncTaskHost2.executePending();
                        }
                    } else if (!asyncTaskHost2.abandoned) {
                        SystemClock.uptimeMillis();
                        asyncTaskHost2.pending = null;
                        asyncTaskHost2.dispatchResult(result);
                    }
                }
                // FINISHED is set on every path, delivered or not.
                asyncTaskRunner.status = ModernAsyncTask$Status.FINISHED;
                return;
            }
            case 7:
                ((DrawableCallback) primary).invalidateDrawable((Drawable) secondary);
                return;
            case 8:
                ((Application) secondary).unregisterActivityLifecycleCallbacks((ActivityLifecycleListener) primary);
                return;
            case 9: {
                Set set = (Set) primary;
                ReferenceQueue referenceQueue = (ReferenceQueue) secondary;
                // This loop blocks on the queue until the set is empty. Interrupts are swallowed,
                // so an empty set is the only way out.
                while (!set.isEmpty()) {
                    try {
                        WeakCleanupRef weakCleanupRef = (WeakCleanupRef) referenceQueue.remove();
                        // cleanup runs only when the registry reports that it still held the
                        // reference, so each cleanup runs at most once.
                        if (weakCleanupRef.registry.remove(weakCleanupRef)) {
                            weakCleanupRef.clear();
                            weakCleanupRef.cleanup.run();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
                return;
            }
            case 10: {
                Runnable runnable = (Runnable) primary;
                DispatchGuard dispatchGuard = (DispatchGuard) secondary;
                // getAndSet must find null. A second thread entering while one is still running
                // makes checkState throw.
                Preconditions.checkState(((AtomicReference) dispatchGuard.runningThread).getAndSet(Thread.currentThread()) == null);
                try {
                    runnable.run();
                } catch (Throwable th) {
                    // On failure the guard is still reset and notified. An error thrown by that
                    // cleanup is attached to the original as suppressed.
                    try {
                        ((AtomicReference) dispatchGuard.runningThread).set(null);
                        dispatchGuard.onTaskDone();
                    } catch (Throwable cleanupError) {
                        try {
                            Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(th, cleanupError);
                        } catch (Exception ignored) {
                        }
                    }
                    throw th;
                }
                ((AtomicReference) dispatchGuard.runningThread).set(null);
                dispatchGuard.onTaskDone();
                return;
            }
            case 11:
                ((Acceptor) secondary).accept(primary);
                return;
            case 12: {
                InstallReferrerRequest installReferrerRequest = (InstallReferrerRequest) primary;
                InstallReferrerHolder installReferrerHolder = installReferrerRequest.holder;
                MeasurementHost host = installReferrerHolder.host;
                MeasurementScheduler scheduler = host.scheduler;
                MeasurementHost.ensureInitialized(scheduler);
                scheduler.assertMainThread();
                H_2 referrerService = (H_2) secondary;
                MeasurementLogger logger = host.logger;
                // Without a referrer service only a warning is logged. The request bundle carries
                // just package_name and is sent with transaction code 1.
                if (referrerService != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("package_name", installReferrerRequest.packageName);
                    try {
                        BaseProxy proxy = (I_2) referrerService;
                        Parcel request = proxy.obtainData();
                        E_2.c(request, bundle);
                        Parcel reply = proxy.transact(request, 1);
                        Bundle response = (Bundle) E_2.a(reply, Bundle.CREATOR);
                        // The reply is recycled only after the Bundle has been read out of it.
                        reply.recycle();
                        if (response == null) {
                            MeasurementHost.ensureInitialized(logger);
                            logger.error.log("Install Referrer Service returned a null response");
                        }
                    } catch (Exception e) {
                        MeasurementHost.ensureInitialized(logger);
                        String message = e.getMessage();
                        logger.error.logValue(message, "Exception occurred while retrieving the Install Referrer");
                    }
                } else {
                    MeasurementHost.ensureInitialized(logger);
                    logger.warn.log("Attempting to use Install Referrer Service while it is not initialized");
                }
                MeasurementScheduler scheduler2 = installReferrerHolder.host.scheduler;
                MeasurementHost.ensureInitialized(scheduler2);
                scheduler2.assertMainThread();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 13: {
                EventRunner eventRunner = (EventRunner) primary;
                eventRunner.core.Y();
                zzae conditionalProperty = (zzae) secondary;
                Object value = conditionalProperty.Y.a();
                com.google.android.gms.measurement.internal.b_2 core = eventRunner.core;
                // Both branches look up app info for conditionalProperty.t and do nothing when
                // core.K returns null. They differ only in the call made.
                if (value == null) {
                    core.getClass();
                    String appId = conditionalProperty.t;
                    Preconditions.checkNotNull(appId);
                    zzo appInfo = core.K(appId);
                    if (appInfo != null) {
                        core.q(conditionalProperty, appInfo);
                    }
                } else {
                    core.getClass();
                    String appId = conditionalProperty.t;
                    Preconditions.checkNotNull(appId);
                    zzo appInfo = core.K(appId);
                    if (appInfo != null) {
                        core.H(conditionalProperty, appInfo);
                    }
                }
                return;
            }
            case 14: {
                MeasurementCore measurementCore = ((AppMeasurementDynamiteService) primary).e.serviceClient();
                measurementCore.assertMainThread();
                measurementCore.checkInitialized();
                // App info is built with false and queued as a MeasurementTask with kind 12.
                zzo appInfo = measurementCore.buildAppInfo(false);
                measurementCore.enqueue(new MeasurementTask(measurementCore, appInfo, (S_2) secondary, 12));
                return;
            }
            case 15: {
                TriggerRegistry triggerRegistry3 = (TriggerRegistry) secondary;
                triggerRegistry3.assertMainThread();
                // Below API 30, nothing is queued and the registry is not flushed.
                if (Build.VERSION.SDK_INT < 30) {
                    return;
                }
                SparseArray<Long> read2 = triggerRegistry3.getStore().read();
                for (zzmu trigger : (List<zzmu>) primary) {
                    // A trigger is queued only when the store has no entry for its Y or holds a
                    // smaller value. With 5→100 stored, a trigger with Y 5 and X 100 is skipped,
                    // and one with X 101 is queued.
                    if (!read2.contains(trigger.Y) || read2.get(trigger.Y).longValue() < trigger.X) {
                        triggerRegistry3.pendingTriggers().add(trigger);
                    }
                }
                triggerRegistry3.flush();
                return;
            }
            case 16: {
                TriggerRegistry triggerRegistry4 = (TriggerRegistry) primary;
                triggerRegistry4.assertMainThread();
                triggerRegistry4.checkInitialized();
                Bundle bundle4 = (Bundle) secondary;
                Preconditions.checkNotNull(bundle4);
                String string = bundle4.getString("name");
                // A missing or empty name makes checkNotEmpty throw before anything is sent.
                Preconditions.checkNotEmpty(string);
                MeasurementHost measurementHost = (MeasurementHost) triggerRegistry4.host;
                // While measurement is disabled, the clear is only logged.
                if (!measurementHost.isMeasurementEnabled()) {
                    triggerRegistry4.logger().expired.log("Conditional property not cleared since app measurement is disabled");
                } else {
                    zzno property = new zzno(0L, null, string, "");
                    zzbd expiredEvent;
                    try {
                        MeasurementUtils utils = triggerRegistry4.utils();
                        bundle4.getString("app_id");
                        expiredEvent = utils.createEvent(bundle4.getString("expired_event_name"),
                                bundle4.getBundle("expired_event_params"), "", bundle4.getLong("creation_timestamp"),
                                true);
                    } catch (IllegalArgumentException e) {
                        // When the expired event cannot be built, nothing is sent and nothing is
                        // logged.
                        return;
                    }
                    // Missing long keys read as 0 and a missing active flag as false, since Bundle
                    // returns those defaults.
                    zzae conditionalProperty = new zzae(bundle4.getString("app_id"), "", property,
                            bundle4.getLong("creation_timestamp"), bundle4.getBoolean("active"),
                            bundle4.getString("trigger_event_name"), null, bundle4.getLong("trigger_timeout"), null,
                            bundle4.getLong("time_to_live"), expiredEvent);
                    measurementHost.serviceClient().sendConditionalProperty(conditionalProperty);
                }
                return;
            }
            case 17:
                ((TriggerRegistry) primary).setEnabled((Boolean) secondary, true);
                return;
            case 18:
                handleServiceConnected();
                return;
            case 19: {
                com.google.android.gms.measurement.internal.b_2 measurementCore =
                        (com.google.android.gms.measurement.internal.b_2) secondary;
                measurementCore.Y();
                measurementCore.g().assertMainThread();
                // The list is created on first use, and each runnable is appended in arrival
                // order.
                if (measurementCore.E0 == null) {
                    measurementCore.E0 = new ArrayList();
                }
                measurementCore.E0.add((Runnable) primary);
                measurementCore.a0();
                return;
            }
            case 20: {
                ContinuationTask continuationTask = (ContinuationTask) primary;
                Task task;
                try {
                    task = (Task) continuationTask.executor.apply((Task) secondary);
                } catch (RuntimeExecutionException e) {
                    // A RuntimeExecutionException is unwrapped when its cause is an Exception.
                    // Otherwise the wrapper itself is set.
                    if (e.getCause() instanceof Exception) {
                        continuationTask.source.setException((Exception) e.getCause());
                        return;
                    }
                    continuationTask.source.setException(e);
                    return;
                } catch (Exception e) {
                    continuationTask.source.setException(e);
                    return;
                }
                // A null task from the continuation fails with a NullPointerException and is not
                // waited on.
                if (task == null) {
                    continuationTask.fail(new NullPointerException("Continuation returned null"));
                } else {
                    // All three registrations use the same immediate executor.
                    ImmediateExecutor executor = TaskExecutors.executor;
                    task.e(executor, continuationTask);
                    task.d(executor, continuationTask);
                    task.a(executor, continuationTask);
                }
                return;
            }
            case 21:
                failTaskWithException();
                return;
            case 22: {
                TaskCompletionHolder taskCompletionHolder = (TaskCompletionHolder) primary;
                CancelableTask nextTask;
                try {
                    // getResult() is called inside the try, so a failure of the source task takes
                    // the same paths as a throwing continuation.
                    nextTask = ((TaskContinuation) taskCompletionHolder.continuation).then(((Task) secondary).getResult());
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        taskCompletionHolder.fail((Exception) e.getCause());
                        return;
                    }
                    taskCompletionHolder.fail(e);
                    return;
                } catch (CancellationException e) {
                    // Cancellation cancels the holder and does not fail it.
                    taskCompletionHolder.cancel();
                    return;
                } catch (Exception e) {
                    taskCompletionHolder.fail(e);
                    return;
                }
                if (nextTask == null) {
                    taskCompletionHolder.fail(new NullPointerException("Continuation returned null"));
                } else {
                    ImmediateExecutor executor = TaskExecutors.executor;
                    nextTask.e(executor, taskCompletionHolder);
                    nextTask.d(executor, taskCompletionHolder);
                    nextTask.a(executor, taskCompletionHolder);
                }
                return;
            }
            case 23: {
                Continuation continuation = (Continuation) secondary;
                try {
                    continuation.resumeWith(((PendingFuture) primary).get());
                } catch (Throwable th) {
                    // The cause is used when present. A CancellationException without one is
                    // passed on itself.
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        cause = th;
                    }
                    if (th instanceof CancellationException) {
                        continuation.cancelWith(cause);
                    } else {
                        continuation.resumeWith(kotlin.b_2.a(cause));
                    }
                }
                return;
            }
            case 24:
                // The continuation is resumed with primary as its failure, through the intercepted
                // wrapper.
                ContinuationUtils.intercepted((SuspendContinuation) secondary).resumeWith(kotlin.b_2.a((Throwable) primary));
                return;
            case 25: {
                BiometricState biometricState = ((BiometricFragment) primary).X;
                // The observer list is created on the first add.
                if (biometricState.observers == null) {
                    biometricState.observers = new StateObserverList();
                }
                biometricState.observers.add((StateListener) secondary);
                return;
            }
            case 26: {
                String workDescription = (String) secondary;
                WorkerResultTask workerResultTask = (WorkerResultTask) primary;
                try {
                    WorkerResult workerResult = (WorkerResult) workerResultTask.resultFuture.get();
                    // A null result is only logged. result keeps its previous value, and the log
                    // treats that as a failure.
                    if (workerResult == null) {
                        Renderer.get().warning(WorkerResultTask.TAG, workerResultTask.workSpec.workerClassName + " returned a null result. Treating it as a failure.");
                    } else {
                        Renderer.get().info(WorkerResultTask.TAG, workerResultTask.workSpec.workerClassName + " returned a " + workerResult + ".");
                        workerResultTask.result = workerResult;
                    }
                } catch (CancellationException e) {
                    Renderer renderer = Renderer.get();
                    String message = workDescription + " was cancelled";
                    // The cancellation is logged only when minLevel allows INFO, which is Log
                    // level 4.
                    if (renderer.minLevel <= 4) {
                        Log.i(WorkerResultTask.TAG, message, e);
                    }
                } catch (InterruptedException | ExecutionException e) {
                    Renderer.get().error(WorkerResultTask.TAG, workDescription + " failed because it threw an exception/error", e);
                } finally {
                    // finish() runs on every path, including cancellation and failure.
                    workerResultTask.finish();
                }
                return;
            }
            case 27:
                handleBinderConnected();
                return;
            default: {
                // Any kind not listed above lands here. An unknown id or a record without
                // constraints is ignored.
                WorkRecord record = ((RecordHolder) primary).workManager.workSpecs.find((String) secondary);
                if (record != null && record.hasConstraints()) {
                    Object lock = ((RecordHolder) primary).lock;
                    // Both maps are updated under one lock with the same key, so trackedSpecs and
                    // jobs stay in step.
                    synchronized (lock) {
                        ((RecordHolder) primary).trackedSpecs.put(ToggleSwitch.keyOf(record), record);
                        RecordHolder recordHolder = (RecordHolder) primary;
                        ConstraintListener listen = androidx.work.impl.constraints.b_2.a(recordHolder.constraintsTracker, record, ((TaskExecutor) recordHolder.taskExecutor).taskDispatcher, recordHolder);
                        ((RecordHolder) primary).jobs.put(ToggleSwitch.keyOf(record), listen);
                    }
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Only kind 0 gets a custom string, built from the class name and the callback. Every
        // other kind uses Object.toString().
        switch (this.kind) {
            case 0: {
                PrimitiveSetBuilder primitiveSetBuilder = new PrimitiveSetBuilder(DispatchTask.class.getSimpleName(), 21);
                ValueHolder valueHolder = new ValueHolder(2);
                ((ValueHolder) primitiveSetBuilder.tail).next = valueHolder;
                primitiveSetBuilder.tail = valueHolder;
                valueHolder.value = (DispatchAdapter) primary;
                return primitiveSetBuilder.toString();
            }
            default:
                return super.toString();
        }
    }
}
