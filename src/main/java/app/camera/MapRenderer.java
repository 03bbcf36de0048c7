package app.camera;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import java.util.concurrent.Executor;

import app.camera2.CameraController;

/**
 * The camera2 interop control (CameraX's Camera2CameraControl) as its option tasks and capture
 * listener reach it: option changes run on {@link #executor}; the newest change's completer waits
 * in {@link #completer} until a capture result tagged with it arrives (CaptureResultListener kind
 * 0), and a change that replaces a pending one cancels the older. While the control is not
 * {@link #enabled} a change waits ({@link #pendingAttach}) and reaches the session when it becomes
 * enabled (CameraTask kind 0), which also fails a waiting completer when it is disabled.
 */
public final class MapRenderer {
    public final Executor executor;
    /** The pending change's completer, or null. */
    public Object completer;
    /** Whether the camera is open, so that a change reaches its session at once. */
    public boolean enabled;
    /** Whether a change still waits for the session. */
    public boolean pendingAttach;
    /** The camera's control, which rebuilds its session with the current options. */
    public Object camera;

    public MapRenderer(Executor executor, Runnable sessionUpdater) {
        this.executor = executor;
        this.camera = new CameraController(executor, sessionUpdater);
    }

    /** Applies the current options: the completer waits for the session's next result. */
    public void applyOptions(Completer completer) {
        this.pendingAttach = true;
        Completer replaced = (Completer) this.completer;
        this.completer = completer;
        if (this.enabled) {
            ((CameraController) this.camera).updateSessionConfig();
            this.pendingAttach = false;
        }
        if (replaced != null) {
            replaced.setException(new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options."));
        }
    }
}
