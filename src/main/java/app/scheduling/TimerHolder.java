package app.scheduling;

import app.mapping.RefreshTimer;

/** Holds a refresh timer whose active state a posted task sets (CameraTask's last kind). */
public final class TimerHolder {
    public final Object timer;

    public TimerHolder(RefreshTimer timer) {
        this.timer = timer;
    }
}
