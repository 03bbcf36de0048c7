package app.concurrent;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.task2.DispatchTask;
import app.task2.PendingFuture;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

/**
 * Follows pending: when it is done, DispatchTask kind 5 completes this future's completer with its
 * value or failure (a cancelled input cancels this one) and clears pending.
 */
public final class ChainingFuture extends CompleterFuture {
    public volatile PendingFuture<?> pending;
    public final ListenableFuture<Object> future;

    public ChainingFuture(PendingFuture<?> input) {
        pending = input;
        future = CallbackToFutureAdapter.getFuture(completer -> {
            this.completer = completer;
            return "ChainingFuture";
        });
        input.addListener(new DispatchTask(5, this, input, false), MoreExecutors.directExecutor());
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        PendingFuture<?> input = pending;
        if (input != null) {
            input.cancel(mayInterruptIfRunning);
        }
        return future.cancel(mayInterruptIfRunning);
    }
}
