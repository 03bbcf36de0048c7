package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

import scoped.ScopedCoroutine;

public final class ChildCancellingJob extends ScopedCoroutine
{
    // A child's own cancellation is absorbed; any other cause cancels this scope.
    @Override
    public boolean isCancellationHandled(Throwable cause) {
        if (cause instanceof ChildCancelledException) return true;
        // Any other cause goes to cancelWithCause, and its result is what gets reported back.
        return cancelWithCause(cause);
    }

    public ChildCancellingJob(Continuation<? super Unit> continuation, CoroutineContext context) {
        super(continuation, context);
    }
}
