/*
 * A shared continuation with the empty coroutine context; its resumeWith drops every result,
 * whether success or failure.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation
{
    public static final EmptyContinuation INSTANCE;
    public static final EmptyCoroutineContext EMPTY_CONTEXT;

    public CoroutineContext getContext() {
        return EmptyContinuation.EMPTY_CONTEXT;
    }

    public void resumeWith(Object result) {
    }

    static {
        // The constructor never reads EMPTY_CONTEXT, so building INSTANCE first is harmless.
        INSTANCE = new EmptyContinuation();
        EMPTY_CONTEXT = EmptyCoroutineContext.INSTANCE;
    }
}
