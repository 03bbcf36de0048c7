package app.workdb;

import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;

import app.task2.DispatchTask;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Waits for a worker's result: when resultFuture is done, DispatchTask kind 26 (on the executor)
 * reads it into result and calls finish, which completes outcome with it (a failure when the
 * worker gave none, was cancelled or threw).
 */
public final class WorkerResultTask {
    public static final String TAG = "WM-WorkerWrapper";

    public final WorkSpec workSpec;
    public final Future<ListenableWorker.Result> resultFuture;
    public final SettableFuture<ListenableWorker.Result> outcome = SettableFuture.create();
    public ListenableWorker.Result result = ListenableWorker.Result.failure();

    public WorkerResultTask(WorkSpec workSpec, SettableFuture<ListenableWorker.Result> resultFuture, String workDescription, Executor executor) {
        this.workSpec = workSpec;
        this.resultFuture = resultFuture;
        resultFuture.addListener(new DispatchTask(26, this, workDescription, false), executor);
    }

    public void finish() {
        outcome.set(result);
    }
}
