package app.dispatch10;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A completion listener of a task. As a failure listener (DispatchTask kind 21) continuation is its
 * lock and listener the OnFailureListener it calls; as onSuccessTask (kind 22) continuation is the
 * SuccessContinuation and source follows the task it returns.
 */
public final class TaskCompletionHolder implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public final Object continuation;
    public volatile Object listener;
    private final CancellationTokenSource cancellation = new CancellationTokenSource();
    public final TaskCompletionSource<Object> source = new TaskCompletionSource<>(cancellation.getToken());

    public TaskCompletionHolder(Object continuation, Object listener) {
        this.continuation = continuation;
        this.listener = listener;
    }

    public void fail(Exception exception) {
        source.setException(exception);
    }

    public void cancel() {
        cancellation.cancel();
    }

    @Override
    public void onSuccess(Object result) {
        source.setResult(result);
    }

    @Override
    public void onFailure(@NonNull Exception exception) {
        fail(exception);
    }

    @Override
    public void onCanceled() {
        cancel();
    }
}
