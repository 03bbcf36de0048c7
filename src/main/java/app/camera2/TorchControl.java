package app.camera2;

/**
 * The camera's torch control (CameraX's TorchControl) as its capture listener reaches it: a torch
 * change's completer waits in {@link #enableTorchCompleter} until a capture result shows the torch
 * in {@link #targetTorchEnabled}'s state (CaptureResultListener's second kind).
 */
public final class TorchControl {
    /** The pending torch change's completer, or null. */
    public Object enableTorchCompleter;
    /** The torch state the pending change asked for. */
    public boolean targetTorchEnabled;
}
