/*
 * A single Runnable whose behaviour is picked by the integer kind set at construction, with two
 * untyped slots, primary and secondary, holding whatever objects that kind casts and works on.
 * run() switches on kind to do one of several jobs: resolve a Play services connection failure,
 * pass Task or future outcomes on to continuations and completers, hand an async-task result back
 * to its host, drain a reference queue for cleanup, or start constraint tracking for a running
 * WorkManager spec. Kinds 0, 12 to 19 and 25 throw IllegalStateException instead. Each constructor
 * fills the slots in a different order, so a caller must put each argument where its kind's case
 * reads it.
 */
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
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;
import android.widget.ProgressBar;

import android.os.AsyncTask;
import androidx.biometric.BiometricFragment;

import app.callbacks.ConnectionFailure;
import app.callbacks.LifecycleFragment;
import app.callbacks.LifecycleHost;
import app.callbacks.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolder.Notifier;
import app.callbacks.PackageReceiver;
import app.checks.ErrorMessages;
import com.google.android.gms.common.internal.Preconditions;
import app.cleanup.WeakCleanupRef;
import app.auth.DispatchAdapter;
import app.concurrent.ChainingFuture;
import app.concurrent.CompleterFuture;
import com.google.common.util.concurrent.Futures;
import app.consumers.Acceptor;
import app.coroutines.Continuation;
import app.dialogs.DialogHelper;
import app.dialogs.PackageChecks;
import app.dispatch10.ContinuationTask;
import com.google.android.gms.tasks.OnFailureListener;
import app.dispatch10.TaskCompletionHolder;
import app.dispatch10.TaskContinuation;
import app.dispatch10.TaskExecutors;
import app.dispatchers.Result;
import app.exec.ImmediateExecutor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import app.guard.DispatchGuard;
import app.ipc.MessengerConnection;
import app.ipc.ServiceRunnable;
import androidx.work.impl.model.WorkSpecKt;
import app.measurement.ValueHolder;
import app.scheduling.ForegroundHelper;
import app.scheduling.NotificationRunnable;
import app.scheduling.NotificationUpdater;
import app.tasks.AsyncTaskRunner;
import app.util2.ContinuationUtils;
import app.util2.PrimitiveSetBuilder;
import androidx.work.ForegroundInfo;
import androidx.work.ForegroundUpdater;
import app.work.Renderer;
import androidx.work.ListenableWorker;
import app.workconstraints.RecordHolder;
import app.workdb.WorkerResultTask;
import androidx.work.impl.model.WorkSpec;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzmu;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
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

import kotlinx.coroutines.Job;

public final class DispatchTask implements Runnable {
    /**
     * Chooses the branch in run() and toString(). It is final, so one instance always does the
     * same job.
     */
    public final int kind;
    /**
     * Its meaning depends on kind. For example, kind 7 reads a Drawable.Callback here and kind 6
     * reads an AsyncTaskRunner.
     */
    public Object primary;
    /**
     * The partner object for primary, such as the Drawable for kind 7 or the ReferenceQueue for
     * kind 9.
     */
    public Object secondary;

    /**
     * Stores arg1 in primary and arg2 in secondary, in the order given.
     */
    public DispatchTask(int opcode, Object arg1, Object arg2, boolean flag) {
        kind = opcode;
        primary = arg1;
        secondary = arg2;
    }

    /**
     * Swaps the order: arg1 goes to secondary and arg2 to primary. For example, new
     * DispatchTask(acceptor, 11, value) gives kind 11, and run() then calls
     * acceptor.accept(value).
     */
    public DispatchTask(Object arg1, int opcode, Object arg2) {
        kind = opcode;
        secondary = arg1;
        primary = arg2;
    }

    /**
     * Leaves both slots null with kind 15, and kind 15 makes run() throw IllegalStateException.
     */
    public DispatchTask() {
        kind = 15;
    }

    /**
     * Builds kind 12 with arg1 in primary and arg2 in secondary; run() throws for kind 12.
     */
    public DispatchTask(Object arg1, IInterface arg2, ServiceConnection packetWriter) {
        kind = 12;
        secondary = arg2;
        primary = arg1;
    }

    /**
     * Does nothing unless the fragment's shouldResolve is set. Otherwise it takes the first
     * outcome that fits, in this order: launch the failure's resolution PendingIntent, show an
     * error dialog for the code, show an updating dialog for code 18, or report the failure to the
     * fragment's owner.
     */
    private void resolveConnectionError() {
        LifecycleFragment lifecycleFragment = (LifecycleFragment) primary;
        if (!lifecycleFragment.shouldResolve) {
            return;
        }
        ConnectionResult result = ((ConnectionFailure) secondary).result;
        int statusCode = result.getErrorCode();
        boolean hasResolution = true;
        // A resolution is used only for a nonzero error code that also carries a PendingIntent.
        // Code 0 is ConnectionResult's success code, so it never launches anything.
        if (statusCode == 0 || result.getResolution() == null) {
            hasResolution = false;
        }
        if (hasResolution) {
            LifecycleFragment lifecycleFragment2 = (LifecycleFragment) primary;
            LifecycleHost lifecycleHost = lifecycleFragment2.t;
            Activity activity = lifecycleFragment2.getActivity();
            PendingIntent pendingIntent = result.getResolution();
            Preconditions.checkNotNull(pendingIntent);
            int intExtra = ((ConnectionFailure) secondary).clientId;
            Intent intent = new Intent(activity, GoogleApiActivity.class);
            intent.putExtra("pending_intent", pendingIntent);
            intent.putExtra("failing_client_id", intExtra);
            intent.putExtra("notify_manager", false);
            // GoogleApiActivity gets the PendingIntent and the failing client id as extras. Its
            // result comes back to the host under request code 1.
            lifecycleHost.startActivityForResult(intent, 1);
            return;
        }
        LifecycleFragment lifecycleFragment3 = (LifecycleFragment) primary;
        // getErrorDialog is called here only to test whether a dialog exists for this code.
        // showErrorDialog then builds and shows its own dialog.
        if (lifecycleFragment3.apiHelper.getErrorDialog(result.getErrorCode(), lifecycleFragment3.getActivity(), null) != null) {
            LifecycleFragment lifecycleFragment4 = (LifecycleFragment) primary;
            Activity activity2 = lifecycleFragment4.getActivity();
            LifecycleHost lifecycleHost2 = lifecycleFragment4.t;
            lifecycleFragment4.apiHelper.showErrorDialog(activity2, lifecycleHost2, result.getErrorCode(), (LifecycleFragment) primary);
            return;
        }
        if (result.getErrorCode() == 18) {
            // Play services is updating: show a progress dialog until the package is added again.
            LifecycleFragment lifecycleFragment5 = (LifecycleFragment) primary;
            DialogHelper dialogHelper = lifecycleFragment5.apiHelper;
            Activity activity3 = lifecycleFragment5.getActivity();
            dialogHelper.getClass();
            ProgressBar progressBar = new ProgressBar(activity3, null, android.R.attr.progressBarStyleLarge);
            progressBar.setIndeterminate(true);
            // The value 0 is View.VISIBLE.
            progressBar.setVisibility(0);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity3);
            builder.setView(progressBar);
            builder.setMessage(ErrorMessages.getErrorMessage(18, activity3));
            builder.setPositiveButton("", null);
            AlertDialog create = builder.create();
            DialogHelper.showDialog(activity3, create, "GooglePlayServicesUpdatingDialog", lifecycleFragment5);
            LifecycleFragment lifecycleFragment6 = (LifecycleFragment) primary;
            Context applicationContext = lifecycleFragment6.getActivity().getApplicationContext();
            // The delegate wraps this task and the progress dialog, and the PackageReceiver built
            // below calls it when a PACKAGE_ADDED broadcast arrives.
            RemoteConfigDelegate remoteConfigDelegate = new RemoteConfigDelegate(this, 1, create);
            lifecycleFragment6.apiHelper.getClass();
            IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
            intentFilter.addDataScheme("package");
            PackageReceiver packageReceiver = new PackageReceiver(remoteConfigDelegate);
            // From API 33, registerReceiver needs an export flag; the value 2 is
            // Context.RECEIVER_EXPORTED.
            if (Build.VERSION.SDK_INT >= 33) {
                applicationContext.registerReceiver(packageReceiver, intentFilter, 2);
            } else {
                applicationContext.registerReceiver(packageReceiver, intentFilter);
            }
            // The receiver keeps the context it was registered on, so it can unregister itself
            // later.
            packageReceiver.context = applicationContext;
            // If the package check fails right after registering, the dialog path is undone. The
            // pending result is cleared, message 3 goes to the owner's handler, the dialog is
            // dismissed and the receiver is unregistered.
            if (!PackageChecks.isPackageInstalled(applicationContext)) {
                LifecycleFragment lifecycleFragment7 = (LifecycleFragment) primary;
                lifecycleFragment7.resultRef.set(null);
                Handler handler = lifecycleFragment7.owner.handler;
                handler.sendMessage(handler.obtainMessage(3));
                if (create.isShowing()) {
                    create.dismiss();
                }
                // The receiver's context is checked and then nulled while holding the receiver's
                // lock, so once it is cleared no second unregisterReceiver call follows from here.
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
        // This is the fallback when there is no resolution, no dialog and the code is not 18. The
        // stored result is cleared before the owner handles the failure with its client id.
        LifecycleFragment lifecycleFragment8 = (LifecycleFragment) primary;
        int intExtra2 = ((ConnectionFailure) secondary).clientId;
        lifecycleFragment8.resultRef.set(null);
        lifecycleFragment8.owner.handleResult(result, intExtra2);
    }

    /**
     * Reads the listener and calls it while holding the lock on the holder's continuation object.
     * If no listener is set, nothing happens. A failed Task in secondary must have a non-null
     * exception, or checkNotNull throws.
     */
    private void failTaskWithException() {
        synchronized (((TaskCompletionHolder) primary).continuation) {
            OnFailureListener failureListener = (OnFailureListener) ((TaskCompletionHolder) primary).listener;
            if (failureListener != null) {
                Exception exception = ((Task) secondary).getException();
                Preconditions.checkNotNull(exception);
                failureListener.onFailure(exception);
            }
        }
    }

    /**
     * Uses primary as the IBinder and secondary as the MessengerConnection, and does all of its
     * work under the connection's lock.
     */
    private void handleBinderConnected() {
        MessengerConnection connection = (MessengerConnection) secondary;
        IBinder binder = (IBinder) primary;
        synchronized (connection) {
            // A null binder fails the connection with code 0 and "Null service connection". If the
            // DispatchAdapter constructor throws RemoteException, the connection fails with that
            // message instead, and state is not set to 2.
            if (binder != null) {
                try {
                    connection.messenger = new DispatchAdapter(binder);
                } catch (RemoteException e) {
                    connection.fail(0, e.getMessage());
                    return;
                }
                // State 2 is set before ServiceRunnable is queued, so that runnable sees the
                // connection already holding its messenger.
                connection.state = 2;
                ((ScheduledExecutorService) connection.manager.executor).execute(new ServiceRunnable(connection, 0));
                return;
            }
            connection.fail(0, "Null service connection");
        }
    }

    /**
     * Any kind not listed in the switch, including negative values and values above 27, falls to
     * the default WorkManager branch.
     */
    @Override
    public void run() {
        switch (this.kind) {
            case 0: {
                // Play services measurement's trigger-URI registration callback (zzmu's obfuscated
                // fields): no public API registers trigger URIs.
                throw new IllegalStateException("DispatchTask kind 0 is Play services measurement's own runnable");
            }
            // Delivers the holder's current listener to the notifier. A null listener means
            // nothing is delivered, and a RuntimeException from the notifier is rethrown to the
            // caller of run().
            case 1: {
                ListenerHolder listenerHolder = (ListenerHolder) secondary;
                Notifier notifier = (Notifier) primary;
                Object listener = listenerHolder.listener;
                if (listener == null) {
                    notifier.getClass();
                } else {
                    try {
                        notifier.notifyListener(listener);
                    } catch (RuntimeException e) {
                        notifier.getClass();
                        throw e;
                    }
                }
                return;
            }
            case 2:
                resolveConnectionError();
                return;
            case 3:
                // Does nothing once the helper's task is cancelled. Otherwise the whole block's
                // failures, including those from get(), end up as the task's exception.
                if (!((ForegroundHelper) primary).task.isCancelled()) {
                    try {
                        androidx.work.impl.utils.futures.SettableFuture futureResult =
                                (androidx.work.impl.utils.futures.SettableFuture) secondary;
                        // get() blocks until the future in secondary is done. A null
                        // ForegroundInfo fails the task with a message naming the worker class.
                        ForegroundInfo foregroundInfo = (ForegroundInfo) futureResult.get();
                        if (foregroundInfo == null) {
                            StringBuilder sb = new StringBuilder("Worker was marked important (");
                            sb.append(((ForegroundHelper) primary).info.workerClassName);
                            sb.append(") but did not provide ForegroundInfo");
                            throw new IllegalStateException(sb.toString());
                        }
                        Renderer.get().info(ForegroundHelper.TAG, "Updating notification for " + ((ForegroundHelper) primary).info.workerClassName);
                        ForegroundHelper foregroundHelper = (ForegroundHelper) primary;
                        androidx.work.impl.utils.futures.SettableFuture futureResult2 = foregroundHelper.task;
                        ForegroundUpdater foregroundNotifier = foregroundHelper.notifier;
                        Context context = foregroundHelper.context;
                        UUID id = foregroundHelper.worker.getId();
                        NotificationUpdater notificationUpdater = (NotificationUpdater) foregroundNotifier;
                        notificationUpdater.getClass();
                        // The notification update runs on the updater's task thread and completes
                        // this fresh future.
                        androidx.work.impl.utils.futures.SettableFuture futureResult3 = androidx.work.impl.utils.futures.SettableFuture.create();
                        NotificationRunnable notificationRunnable =
                                new NotificationRunnable(notificationUpdater, futureResult3, id, foregroundInfo, context, 0);
                        ((TaskExecutor) notificationUpdater.executor).executeOnTaskThread(notificationRunnable);
                        // The helper's task is made to follow the fresh future, so it finishes
                        // only when the notification update does.
                        futureResult2.setFuture(futureResult3);
                    } catch (Throwable th) {
                        ((ForegroundHelper) primary).task.setException(th);
                    }
                }
                return;
            // Passes the Result in primary to the continuation in secondary.
            case 4:
                ((Continuation) secondary).complete((Result) primary);
                return;
            case 5:
                // Copies the outcome of the already finished future in secondary into the
                // completer. A value is set, a cancellation cancels the ChainingFuture without
                // interrupt, and an execution failure sets its cause. With a null completer the
                // outcome is dropped. The finally clause clears pending on every path.
                try {
                    CompleterFuture completerFuture = (ChainingFuture) primary;
                    Object value = Futures.getDone((PendingFuture) secondary);
                    androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer = completerFuture.completer;
                    if (completer != null) {
                        completer.set(value);
                    }
                } catch (CancellationException e) {
                    ((ChainingFuture) primary).cancel(false);
                } catch (ExecutionException e) {
                    CompleterFuture completerFuture = (ChainingFuture) primary;
                    Throwable cause = e.getCause();
                    androidx.concurrent.futures.CallbackToFutureAdapter.Completer completer = completerFuture.completer;
                    if (completer != null) {
                        completer.setException(cause);
                    }
                } finally {
                    ((ChainingFuture) primary).pending = null;
                }
                return;
            // Called with the runner's result. In every path the runner's status ends as FINISHED.
            case 6: {
                AsyncTaskRunner asyncTaskRunner = (AsyncTaskRunner) primary;
                Object result = secondary;
                // A cancelled runner never delivers its result. If it is still the host's current
                // runner, current is cleared and the host runs whatever is pending next.
                if (asyncTaskRunner.cancelled.get()) {
                    AsyncTaskHost asyncTaskHost = asyncTaskRunner.host;
                    if (asyncTaskHost.current == asyncTaskRunner) {
                        SystemClock.uptimeMillis();
                        asyncTaskHost.current = null;
                        asyncTaskHost.executePending();
                    }
                } else {
                    AsyncTaskHost asyncTaskHost2 = asyncTaskRunner.host;
                    // An uncancelled runner delivers only if it is still the host's pending runner
                    // and the host is not abandoned. A runner that is no longer pending but is
                    // current is handled like a cancelled one.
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
                asyncTaskRunner.status = AsyncTask.Status.FINISHED;
                return;
            }
            case 7:
                ((Drawable.Callback) primary).invalidateDrawable((Drawable) secondary);
                return;
            case 8:
                ((Application) secondary).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) primary);
                return;
            // Empties the reference queue for as long as the set is non-empty, with the check made
            // before each blocking remove().
            case 9: {
                Set set = (Set) primary;
                ReferenceQueue referenceQueue = (ReferenceQueue) secondary;
                while (!set.isEmpty()) {
                    try {
                        // remove() blocks until a reference is queued. An InterruptedException is
                        // swallowed and the loop goes on, so this thread leaves only when the set
                        // is empty.
                        WeakCleanupRef weakCleanupRef = (WeakCleanupRef) referenceQueue.remove();
                        // Removal from the registry succeeds only once per reference, so each
                        // cleanup action runs at most once. The reference is cleared before its
                        // cleanup runs.
                        if (weakCleanupRef.registry.remove(weakCleanupRef)) {
                            weakCleanupRef.clear();
                            weakCleanupRef.cleanup.run();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
                return;
            }
            // Runs the runnable in primary under the guard in secondary, and records the running
            // thread for the whole call.
            case 10: {
                Runnable runnable = (Runnable) primary;
                DispatchGuard dispatchGuard = (DispatchGuard) secondary;
                // getAndSet both records this thread and checks that no other thread was recorded;
                // a non-null previous value makes checkState throw before the runnable starts.
                Preconditions.checkState(((AtomicReference) dispatchGuard.runningThread).getAndSet(Thread.currentThread()) == null);
                try {
                    runnable.run();
                } catch (Throwable th) {
                    // When the runnable throws, the guard is still reset and told the task is done
                    // before the throwable is rethrown.
                    try {
                        ((AtomicReference) dispatchGuard.runningThread).set(null);
                        dispatchGuard.onTaskDone();
                    } catch (Throwable cleanupError) {
                        try {
                            // A failure during that reset is attached to the original throwable
                            // through Throwable.addSuppressed, called by reflection. If the
                            // reflective call fails, it is ignored.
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
            // Passes the object in primary to the Acceptor in secondary.
            case 11:
                ((Acceptor) secondary).accept(primary);
                return;
            case 12: {
                // The install-referrer service over measurement's obfuscated binder helpers
                // E_2/H_2/I_2: no public API.
                throw new IllegalStateException("DispatchTask kind 12 is Play services measurement's own runnable");
            }
            case 13:
            case 14:
            case 15: {
                // Conditional properties (zzae, zzo), the dynamite service's S_2 callback and the
                // trigger URIs (zzmu): measurement's obfuscated internals, no public API.
                throw new IllegalStateException("DispatchTask kind " + kind + " is Play services measurement's own runnable");
            }
            case 16: {
                // Clearing a conditional property builds the package-private zzno and zzbd.
                throw new IllegalStateException("DispatchTask kind 16 is Play services measurement's own runnable");
            }
            case 17:
            case 18:
            case 19: {
                // Measurement's scion, its service connection (the measurement service binder,
                // app/measurement/MeasurementService.java, is out of the build) and its core b_2.
                throw new IllegalStateException("DispatchTask kind " + kind + " is Play services measurement's own runnable");
            }
            // Applies the continuation to the finished Task in secondary to get the next Task,
            // then forwards that Task's outcome to continuationTask.
            case 20: {
                ContinuationTask continuationTask = (ContinuationTask) primary;
                Task task;
                try {
                    task = (Task) continuationTask.executor.apply((Task) secondary);
                } catch (RuntimeExecutionException e) {
                    // A RuntimeExecutionException is unwrapped when its cause is an Exception, so
                    // the source fails with the real cause. Otherwise the wrapper itself is set.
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
                // A null next Task is turned into a NullPointerException failure rather than being
                // left to hang.
                if (task == null) {
                    continuationTask.fail(new NullPointerException("Continuation returned null"));
                } else {
                    // continuationTask is registered for success, failure and cancellation, so
                    // whichever way the next Task ends, it reaches continuationTask on
                    // TaskExecutors.executor.
                    ImmediateExecutor executor = TaskExecutors.executor;
                    task.addOnSuccessListener(executor, continuationTask);
                    task.addOnFailureListener(executor, continuationTask);
                    task.addOnCanceledListener(executor, continuationTask);
                }
                return;
            }
            case 21:
                failTaskWithException();
                return;
            // Works like kind 20, but feeds the result of the finished Task into a
            // SuccessContinuation.
            case 22: {
                TaskCompletionHolder taskCompletionHolder = (TaskCompletionHolder) primary;
                Task nextTask;
                try {
                    // getResult throws RuntimeExecutionException for a failed Task and
                    // CancellationException for a cancelled one. Each exception gets its own
                    // catch, ahead of the general one, so failure and cancellation end
                    // differently.
                    nextTask = ((SuccessContinuation) taskCompletionHolder.continuation).then(((Task) secondary).getResult());
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        taskCompletionHolder.fail((Exception) e.getCause());
                        return;
                    }
                    taskCompletionHolder.fail(e);
                    return;
                } catch (CancellationException e) {
                    // A cancelled source Task cancels the holder instead of failing it.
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
                    nextTask.addOnSuccessListener(executor, taskCompletionHolder);
                    nextTask.addOnFailureListener(executor, taskCompletionHolder);
                    nextTask.addOnCanceledListener(executor, taskCompletionHolder);
                }
                return;
            }
            // Resumes the continuation in secondary with the value of the future in primary.
            case 23: {
                Continuation continuation = (Continuation) secondary;
                try {
                    continuation.resumeWith(((PendingFuture) primary).get());
                } catch (Throwable th) {
                    // The cause is unwrapped when present. For example, a future that failed with
                    // an IOException throws an ExecutionException wrapping it, and the
                    // continuation resumes with a failure holding that IOException.
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        cause = th;
                    }
                    // A cancellation cancels the continuation instead of resuming it with a
                    // failure.
                    if (th instanceof CancellationException) {
                        continuation.cancelWith(cause);
                    } else {
                        continuation.resumeWith(kotlin.ResultKt.createFailure(cause));
                    }
                }
                return;
            }
            // Resumes the continuation that ContinuationUtils.intercepted returns for secondary,
            // with a failure built from the Throwable in primary.
            case 24:
                ContinuationUtils.intercepted((kotlin.coroutines.Continuation) secondary).resumeWith(kotlin.ResultKt.createFailure((Throwable) primary));
                return;
            case 25: {
                // BiometricFragment's view model (mViewModel) is package-private in androidx.biometric:
                // no public API adds an observer to it.
                throw new IllegalStateException("DispatchTask kind 25 is BiometricFragment's own runnable");
            }
            // Takes the worker's outcome from its result future, logs it, and always calls
            // finish() at the end.
            case 26: {
                String workDescription = (String) secondary;
                WorkerResultTask workerResultTask = (WorkerResultTask) primary;
                try {
                    ListenableWorker.Result workerResult = (ListenableWorker.Result) workerResultTask.resultFuture.get();
                    // A null result is only logged and is not stored, so workerResultTask.result
                    // keeps its earlier value.
                    if (workerResult == null) {
                        Renderer.get().warning(WorkerResultTask.TAG, workerResultTask.workSpec.workerClassName + " returned a null result. Treating it as a failure.");
                    } else {
                        Renderer.get().info(WorkerResultTask.TAG, workerResultTask.workSpec.workerClassName + " returned a " + workerResult + ".");
                        workerResultTask.result = workerResult;
                    }
                } catch (CancellationException e) {
                    Renderer renderer = Renderer.get();
                    String message = workDescription + " was cancelled";
                    // The value 4 is Log.INFO. A cancellation is logged only when the renderer's
                    // minimum level allows info messages.
                    if (renderer.minLevel <= 4) {
                        Log.i(WorkerResultTask.TAG, message, e);
                    }
                } catch (InterruptedException | ExecutionException e) {
                    Renderer.get().error(WorkerResultTask.TAG, workDescription + " failed because it threw an exception/error", e);
                } finally {
                    workerResultTask.finish();
                }
                return;
            }
            case 27:
                handleBinderConnected();
                return;
            // Starts constraint tracking for the running WorkSpec whose id is in secondary. Specs
            // without constraints, or ids with no running spec, are skipped.
            default: {
                WorkSpec record = ((RecordHolder) primary).workManager.getProcessor().getRunningWorkSpec((String) secondary);
                if (record != null && record.hasConstraints()) {
                    Object lock = ((RecordHolder) primary).lock;
                    // The spec and its listening Job are stored under the same generational id
                    // while holding the lock, so the two maps change together. A repeated id
                    // replaces both earlier entries.
                    synchronized (lock) {
                        ((RecordHolder) primary).trackedSpecs.put(WorkSpecKt.generationalId(record), record);
                        RecordHolder recordHolder = (RecordHolder) primary;
                        Job listen = androidx.work.impl.constraints.WorkConstraintsTrackerKt.listen(recordHolder.constraintsTracker, record, ((TaskExecutor) recordHolder.taskExecutor).getTaskCoroutineDispatcher(), recordHolder);
                        ((RecordHolder) primary).jobs.put(WorkSpecKt.generationalId(record), listen);
                    }
                }
                return;
            }
        }
    }

    /**
     * Only kind 0 has a custom form: the class's simple name followed by the DispatchAdapter in
     * primary. All other kinds use Object.toString().
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 0: {
                // A ValueHolder carrying primary is linked after the builder's current tail and
                // then becomes the new tail. A non-DispatchAdapter in primary makes this throw
                // ClassCastException.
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
