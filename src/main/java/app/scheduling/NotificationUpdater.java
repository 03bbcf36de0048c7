/*
 * Implements WorkManager's foreground updater without blocking: setForegroundAsync makes an unset
 * future, queues a kind 0 NotificationRunnable onto the executor's task thread and returns the
 * future at once, so callers wait on it rather than on the post itself.
 */
package app.scheduling;

import android.content.Context;

import androidx.work.ForegroundInfo;
import androidx.work.ForegroundUpdater;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

/**
 * Shows a worker's foreground notification on the task thread (NotificationRunnable kind 0).
 */
public final class NotificationUpdater implements ForegroundUpdater {
    public final TaskExecutor executor;

    public NotificationUpdater(TaskExecutor executor) {
        this.executor = executor;
    }

    @Override
    public ListenableFuture<Void> setForegroundAsync(Context context, UUID id, ForegroundInfo foregroundInfo) {
        SettableFuture<Void> future = SettableFuture.create();
        executor.executeOnTaskThread(new NotificationRunnable(this, future, id, foregroundInfo, context, 0));
        return future;
    }
}
