package app.tasks;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import app.task2.DispatchTask;

import licenses.AsyncTaskHost;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One background load of an AsyncTaskHost: runs the host's load off the main thread, then
 * DispatchTask kind 6 hands the result to the host on the main thread (or drops it when cancelled)
 * and marks the runner FINISHED.
 */
public final class AsyncTaskRunner implements Runnable {
    public final AsyncTaskHost host;
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public volatile AsyncTask.Status status = AsyncTask.Status.PENDING;

    public AsyncTaskRunner(AsyncTaskHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        status = AsyncTask.Status.RUNNING;
        Object result = cancelled.get() ? null : host.loadInBackground();
        new Handler(Looper.getMainLooper()).post(new DispatchTask(6, this, result, false));
    }
}
