package app.signals;

/** Something switched on and off by a posted task (CameraTask kind 4). */
public final class SignalHolder {
    public final Signal signal;

    public SignalHolder(Signal signal) {
        this.signal = signal;
    }

    /** What the task switches. */
    public interface Signal {
        void setActive(boolean active);
    }
}
