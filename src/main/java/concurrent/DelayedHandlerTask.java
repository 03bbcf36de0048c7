/*
 * A one-shot scheduled future whose value comes from running its callable once in run. The future
 * itself is a ListenableFuture from CallbackToFutureAdapter. The adapter passes a completer to the
 * TaggedDispatcher resolver, and run can only deliver a result once a completer sits in
 * callbackRef. The future methods all defer to that future, and ordering against other Delayed
 * tasks uses the time left.
 */
package concurrent;

import app.dispatch.TaggedDispatcher;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import android.os.Handler;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;
import app.util2.MainThreadTasks;

public final class DelayedHandlerTask implements RunnableScheduledFuture
{
    public final ListenableFuture future;
    /**
     * This holds an absolute wall-clock time in milliseconds, not a span. For example, if it
     * equals now plus 500, getDelay in MILLISECONDS returns 500, and the result turns negative
     * once that time has passed.
     */
    public final long delayMillis;
    public final Callable callable;
    public final AtomicReference<Completer> callbackRef;

    public boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    public int compareTo(Object o) {
        Delayed delayed = (Delayed) o;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Sooner-due tasks sort first. For example, 200 ms left against 500 ms left gives a
        // negative result.
        return Long.compare(getDelay(timeUnit), delayed.getDelay(timeUnit));
    }

    /** get, isDone, cancel and isCancelled all read the future that the completer resolves. */
    public Object get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    public long getDelay(TimeUnit unit) {
        return unit.convert((delayMillis - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
    }

    public boolean isCancelled() {
        return future.isCancelled();
    }

    public boolean isDone() {
        return future.isDone();
    }

    public boolean isPeriodic() {
        // Never periodic, because run resolves the future at most once.
        return false;
    }

    // The completer is taken out once, so the callable's result is delivered at most once.
    public void run() {
        Completer completer = callbackRef.getAndSet(null);

        if (completer != null) {
            try {
                // Exceptions from the callable go to setException instead of escaping run.
                completer.set(callable.call());
            } catch (Exception e) {
                completer.setException(e);
            }
        }
    }

    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }

    public DelayedHandlerTask(Handler handler, long delayTimeMillis, Callable callable) {
        // The reference starts null. A completer must be stored before run executes, or run does
        // nothing.
        AtomicReference<Completer> atomic = new AtomicReference(null);
        callbackRef = atomic;
        delayMillis = delayTimeMillis;
        this.callable = callable;
        // The resolver receives this while the constructor is still running, so callbackRef,
        // delayMillis and callable are set first. The future field is still unset at this point.
        future = CallbackToFutureAdapter.getFuture((new TaggedDispatcher(this, handler, callable, 13, false)));
    }
}
