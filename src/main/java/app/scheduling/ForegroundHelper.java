package app.scheduling;

import android.content.Context;
import android.os.Build;

import androidx.work.ForegroundInfo;
import androidx.work.ForegroundUpdater;
import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;

import app.task2.DispatchTask;

import java.util.concurrent.Executor;

/**
 * Puts an expedited worker in the foreground before it runs, below Android 12: the worker's
 * foreground info is asked for on the main executor, and DispatchTask kind 3 hands it to notifier.
 * task completes once the notification is up, or with the failure.
 */
public final class ForegroundHelper implements Runnable {
    public static final String TAG = "WM-WorkForegroundRunnab";

    public final SettableFuture<Void> task = SettableFuture.create();
    public final Context context;
    public final WorkSpec info;
    public final ListenableWorker worker;
    public final ForegroundUpdater notifier;
    private final Executor mainExecutor;

    public ForegroundHelper(Context context, WorkSpec info, ListenableWorker worker, ForegroundUpdater notifier, Executor mainExecutor) {
        this.context = context;
        this.info = info;
        this.worker = worker;
        this.notifier = notifier;
        this.mainExecutor = mainExecutor;
    }

    @Override
    public void run() {
        if (!info.expedited || Build.VERSION.SDK_INT >= 31) {
            task.set(null);
            return;
        }
        SettableFuture<ForegroundInfo> foregroundInfo = SettableFuture.create();
        mainExecutor.execute(() -> {
            if (!task.isCancelled()) {
                foregroundInfo.setFuture(worker.getForegroundInfoAsync());
            } else {
                foregroundInfo.cancel(true);
            }
        });
        foregroundInfo.addListener(new DispatchTask(3, this, foregroundInfo, false), mainExecutor);
    }
}
