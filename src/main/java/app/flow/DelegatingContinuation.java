/*
 * Wraps a continuation so that it resumes the delegate but reports its own coroutine context. It
 * exposes the delegate as the caller frame for coroutine stack walking.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class DelegatingContinuation implements Continuation, CoroutineStackFrame
{
    public final Continuation delegate;
    public final CoroutineContext context;

    public CoroutineContext getContext() {
        return context;
    }

    public CoroutineStackFrame getCallerFrame() {
        // When the delegate is not itself a stack frame, this returns null and the frame chain
        // ends here.
        return (delegate instanceof CoroutineStackFrame ? (CoroutineStackFrame) delegate : null);
    }

    /** No stack trace element of its own, as kotlinx.coroutines' StackFrameContinuation. */
    public StackTraceElement getStackTraceElement() {
        return null;
    }

    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }

    public DelegatingContinuation(Continuation delegate, CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }
}
