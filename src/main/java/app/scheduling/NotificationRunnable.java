/*
 * Runs on the task thread NotificationUpdater queues it to, posting the notification through the
 * system NotificationManager and settling the future that setForegroundAsync returned, so its
 * caller learns when the post is done or why it failed.
 */
package app.scheduling;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.ForegroundInfo;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.UUID;

/**
 * Work of a NotificationUpdater, by kind. Kind 0: post the worker's foreground notification under
 * its id, unless the future was cancelled, then complete the future.
 */
public final class NotificationRunnable implements Runnable {
    private final SettableFuture<Void> future;
    private final UUID id;
    private final ForegroundInfo foregroundInfo;
    private final Context context;
    private final int kind;

    public NotificationRunnable(NotificationUpdater updater, SettableFuture<Void> future, UUID id,
            ForegroundInfo foregroundInfo, Context context, int kind) {
        this.future = future;
        this.id = id;
        this.foregroundInfo = foregroundInfo;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalStateException("NotificationRunnable kind " + kind);
        }
        try {
            if (!future.isCancelled()) {
                NotificationManager manager = context.getSystemService(NotificationManager.class);
                // The work id's string is the tag, so a second post under the same id and
                // notification number replaces the shown notification rather than adding one.
                manager.notify(id.toString(), foregroundInfo.getNotificationId(), foregroundInfo.getNotification());
                future.set(null);
            }
        } catch (Throwable th) {
            // Any throw from the lookup or the post fails the future instead of escaping the task
            // thread.
            future.setException(th);
        }
    }
}
