package app.camera;

import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import java.util.concurrent.Executor;

/**
 * The camera2 interop control (CameraX's Camera2CameraControl) as its option tasks and capture
 * listener reach it: option changes run on {@link #executor}; the newest change's completer waits
 * in {@link #completer} until a capture result tagged with it arrives (CaptureResultListener kind
 * 0), and a change that replaces a pending one cancels the older.
 */
public final class MapRenderer {
    public final Executor executor;
    /** The pending change's completer, or null. */
    public Object completer;
    /** Whether the camera is open, so that a change reaches its session at once. */
    public boolean active;
    /** Whether a change still waits for the session. */
    public boolean pendingUpdate;
    /** Asks the camera's control to rebuild its session with the current options. */
    private final Runnable sessionUpdater;

    public MapRenderer(Executor executor, Runnable sessionUpdater) {
        this.executor = executor;
        this.sessionUpdater = sessionUpdater;
    }

    /** Applies the current options: the completer waits for the session's next result. */
    public void applyOptions(Completer completer) {
        this.pendingUpdate = true;
        Completer replaced = (Completer) this.completer;
        this.completer = completer;
        if (this.active) {
            this.sessionUpdater.run();
            this.pendingUpdate = false;
        }
        if (replaced != null) {
            replaced.setException(new CameraControl.OperationCanceledException("Camera2CameraControl was updated with new options."));
        }
    }
}
