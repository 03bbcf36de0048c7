package app.camera2;

import java.util.concurrent.Executor;

/**
 * The camera's control (CameraX's camera2 CameraControl) as its option controls reach it: its
 * work runs on {@link #executor}, and {@link #updateSessionConfig()} has the camera rebuild its
 * capture session with the current options.
 */
public final class CameraController {
    public final Executor executor;
    private final Runnable sessionUpdater;

    public CameraController(Executor executor, Runnable sessionUpdater) {
        this.executor = executor;
        this.sessionUpdater = sessionUpdater;
    }

    /** Rebuilds the capture session with the current options; call on {@link #executor}. */
    public void updateSessionConfig() {
        this.sessionUpdater.run();
    }
}
