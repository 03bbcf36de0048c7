/*
 * Links a finished Play services task to the task its continuation returns. The constructor hooks
 * completion, and the listener methods copy that returned task's outcome into source.
 */
package app.dispatch10;

import androidx.annotation.NonNull;

import app.task2.DispatchTask;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;
import java.util.function.Function;

/**
 * continueWithTask: when the task completes, DispatchTask kind 20 (on callbackExecutor) applies
 * executor, the continuation, to it; source follows the task the continuation returns.
 */
public final class ContinuationTask implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public final Function<Task<?>, Object> executor;
    private final CancellationTokenSource cancellation = new CancellationTokenSource();
    /**
     * source takes cancellation's token, so onCanceled cancels source instead of setting a result
     * or exception.
     */
    public final TaskCompletionSource<Object> source = new TaskCompletionSource<>(cancellation.getToken());

    public ContinuationTask(Task<?> task, Executor callbackExecutor, Function<Task<?>, Object> continuation) {
        this.executor = continuation;
        // executor is assigned before the listener is added, because an already finished task with
        // an inline executor may run the continuation before the constructor returns.
        task.addOnCompleteListener(callbackExecutor, completed -> new DispatchTask(20, this, completed, false).run());
    }

    /**
     * Fails source with the exception, just as onFailure does.
     */
    public void fail(Exception exception) {
        source.setException(exception);
    }

    @Override
    public void onSuccess(Object result) {
        source.setResult(result);
    }

    @Override
    public void onFailure(@NonNull Exception exception) {
        source.setException(exception);
    }

    @Override
    public void onCanceled() {
        cancellation.cancel();
    }
}
