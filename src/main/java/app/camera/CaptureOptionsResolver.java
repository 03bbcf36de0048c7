/*
 * Connects a `CallbackToFutureAdapter` future to a `MapRenderer`. When the adapter attaches the
 * completer, a `CaptureOptionsTask` is queued on the renderer's executor with that completer, and
 * a label is returned. Kind 0 labels the operation "addCaptureRequestOptions" and any other kind
 * labels it "clearCaptureRequestOptions".
 */
package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

import java.util.concurrent.Executor;

public final class CaptureOptionsResolver implements Resolver {
    public final MapRenderer control;
    public final int kind;
    public CaptureOptionsResolver(final MapRenderer control, final int kind) {
        super();
        this.kind = kind;
        this.control = control;
    }
    @Override
    public final Object attachCompleter(final Completer completer) {
        switch (this.kind) {
            case 0: {
                final MapRenderer control = this.control;
                ((Executor)control.executor).execute(new CaptureOptionsTask(control, completer, 0));
                return "addCaptureRequestOptions";
            }
            default: {
                final MapRenderer control2 = this.control;
                ((Executor)control2.executor).execute(new CaptureOptionsTask(control2, completer, 1));
                return "clearCaptureRequestOptions";
            }
        }
    }
}
