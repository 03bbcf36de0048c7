/*
 * Runs on the renderer's executor and hands the adapter's completer to `MapRenderer.applyOptions`.
 * Both kinds make the same call.
 */
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public final class CaptureOptionsTask implements Runnable {
    public final int kind;
    public final MapRenderer control;
    public final Completer completer;
    public CaptureOptionsTask(final MapRenderer control, final Completer completer, final int kind) {
        super();
        this.kind = kind;
        this.control = control;
        this.completer = completer;
    }
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.control.applyOptions(this.completer);
                return;
            }
            default: {
                this.control.applyOptions(this.completer);
                return;
            }
        }
    }
}
