/*
 * A coroutine context that carries a Throwable beside a wrapped upstream context and forwards
 * fold, get, minusKey and plus to that upstream.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext
{
    public final CoroutineContext upstream;
    public final Throwable exception;

    public Object fold(Object r, Function2 op) {
        return this.upstream.fold(r, op);
    }

    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return this.upstream.get(key);
    }

    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return this.upstream.minusKey(key);
    }

    public CoroutineContext plus(CoroutineContext context) {
        // Like minusKey, this returns the upstream's own result, so the derived context no longer
        // carries the exception.
        return this.upstream.plus(context);
    }

    public ExceptionContext(CoroutineContext upstream, Throwable exception) {
        super();
        this.upstream = upstream;
        this.exception = exception;
    }
}
