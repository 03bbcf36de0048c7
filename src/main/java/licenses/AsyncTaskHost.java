package licenses;

import app.tasks.AsyncTaskRunner;

import java.util.concurrent.Executor;

/**
 * A loader whose loads run in the background (AsyncTaskRunner): pending is the load whose result
 * is awaited, current a cancelled load still running; the next load starts only once current is
 * done (executePending). A load's result is dispatched unless the loader was abandoned.
 */
public abstract class AsyncTaskHost {
    public volatile AsyncTaskRunner pending;
    public volatile AsyncTaskRunner current;
    public volatile boolean abandoned;
    private final Executor executor;

    protected AsyncTaskHost(Executor executor) {
        this.executor = executor;
    }

    public abstract Object loadInBackground();

    public abstract void dispatchResult(Object result);

    public void executePending() {
        AsyncTaskRunner next = pending;
        if (current == null && next != null) {
            executor.execute(next);
        }
    }
}
