package app.coroutines;

import app.dispatchers.Result;

import kotlinx.coroutines.CancellableContinuation;

/**
 * A suspended caller waiting for a future or a result: resumed with a kotlin Result's value
 * (DispatchTask kinds 4 and 23) or cancelled with the future's cause.
 */
public final class Continuation {
    private final CancellableContinuation<Object> delegate;

    public Continuation(CancellableContinuation<Object> delegate) {
        this.delegate = delegate;
    }

    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }

    public void complete(Result result) {
        delegate.resumeWith(result.value);
    }

    public void cancelWith(Throwable cause) {
        delegate.cancel(cause);
    }
}
