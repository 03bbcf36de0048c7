/*
 * Base ExecutorService that forwards each lifecycle, submit and invoke call, and toString, to the
 * delegate of an ExecutorWrapper. Every method casts this to ExecutorWrapper, so any other
 * subclass gets a ClassCastException on its first call. execute is not overridden here, so the
 * concrete class supplies it, and results, exceptions and blocking come straight from the
 * delegate.
 */
package app.mlkit;

import mlkitcore.ExecutorWrapper;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class ForwardingExecutorService implements ExecutorService {

    @Override
    public final boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        return ((ExecutorWrapper) this).delegate.awaitTermination(j, timeUnit);
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        return ((ExecutorWrapper) this).delegate.invokeAll(collection);
    }

    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return ((ExecutorWrapper) this).delegate.invokeAny(collection);
    }

    @Override
    public final boolean isShutdown() {
        return ((ExecutorWrapper) this).delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return ((ExecutorWrapper) this).delegate.isTerminated();
    }

    /**
     * Shutdown state lives only in the delegate, so isShutdown and isTerminated reflect this call.
     */
    @Override
    public final void shutdown() {
        ((ExecutorWrapper) this).delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return ((ExecutorWrapper) this).delegate.shutdownNow();
    }

    @Override
    public final Future submit(Runnable runnable) {
        return ((ExecutorWrapper) this).delegate.submit(runnable);
    }

    /**
     * Shows the delegate's text, so logs display the wrapped executor.
     */
    @Override
    public final String toString() {
        return ((ExecutorWrapper) this).delegate.toString();
    }

    @Override
    public final List invokeAll(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException {
        return ((ExecutorWrapper) this).delegate.invokeAll(collection, j, timeUnit);
    }

    @Override
    public final Object invokeAny(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return ((ExecutorWrapper) this).delegate.invokeAny(collection, j, timeUnit);
    }

    @Override
    public final Future submit(Runnable runnable, Object obj) {
        return ((ExecutorWrapper) this).delegate.submit(runnable, obj);
    }

    @Override
    public final Future submit(Callable callable) {
        return ((ExecutorWrapper) this).delegate.submit(callable);
    }
}
