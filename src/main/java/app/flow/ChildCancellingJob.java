package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChildCancelledException;

import kotlinx.coroutines.internal.ScopeCoroutine;

public final class ChildCancellingJob extends ScopeCoroutine
{
    // A child's own cancellation is absorbed; any other cause cancels this scope.
    @Override
    public boolean childCancelled(Throwable cause) {
        if (cause instanceof ChildCancelledException) return true;
        // Any other cause goes to cancelCoroutine, and its result is what gets reported back.
        return cancelCoroutine(cause);
    }

    public ChildCancellingJob(Continuation<? super Unit> continuation, CoroutineContext context) {
        super(context, continuation);
    }
}
