package app.mapping;

import android.os.Handler;

/**
 * A refresh that runs {@link #task} on {@link #handler} every five minutes while both
 * {@link #running} and {@link #active}; turning it inactive cancels the pending run.
 */
public final class RefreshTimer {
    public final Object handler;
    public final Object task;
    /** Whether the refresh is wanted (a posted task sets it). */
    public boolean active;
    /** Whether the timer is started. */
    public boolean running;

    public RefreshTimer(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }
}
