package app.camera2;

/**
 * A job of the camera's control posted to its executor; kind 1 rebuilds the capture session
 * with the current options (an option control that became active with a change pending).
 */
public final class ControlTask implements Runnable {
    public final CameraController camera;
    public final int kind;

    public ControlTask(CameraController camera, int kind) {
        this.camera = camera;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            throw new IllegalArgumentException("ControlTask kind " + kind + " has no job");
        }
        camera.updateSessionConfig();
    }
}
