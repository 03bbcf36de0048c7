/*
 * Watches capture results to finish pending camera futures, and returns false for every result.
 * Kind 0 completes a `MapRenderer`'s completer once a result arrives whose request tag carries
 * that completer's hash. Any other kind completes a `TorchControl`'s torch completer once the
 * result's flash mode matches the requested torch state. Each pending completer is cleared before
 * or as it is set, so it completes at most once.
 */
package app.camera;

import app.icon.ImageInfoData;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

import app.camera2.TorchControl;

import app.camera2.ResultListener;

public final class CaptureResultListener implements ResultListener {
    public final int kind;
    public final Object target;
    public CaptureResultListener(final int kind, final Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final boolean onCaptureResult(final TotalCaptureResult totalCaptureResult) {
        // `none` stays null, so `completer` is non-null only when the tag matched.
        Completer none = null;
        switch (this.kind) {
            case 0: {
                final MapRenderer mapRenderer = (MapRenderer)this.target;
                Completer completer = none;
                if (mapRenderer.completer != null) {
                    final CaptureRequest request = totalCaptureResult.getRequest();
                    final Object tag = request.getTag();
                    completer = none;
                    // Only the request tagged with the pending completer's hash completes it.
                    if (tag instanceof ImageInfoData) {
                        // The tag map key "Camera2CameraControl" holds the hash of the completer
                        // that was pending when the request was built; a result tagged for an
                        // earlier completer has a different hash and is ignored.
                        final Integer key = (Integer)((ImageInfoData)tag).tagMap.get("Camera2CameraControl");
                        completer = none;
                        if (key != null) {
                            final boolean equals = key.equals(((Completer)mapRenderer.completer).hashCode());
                            completer = none;
                            if (equals) {
                                completer = (Completer)mapRenderer.completer;
                                mapRenderer.completer = null;
                            }
                        }
                    }
                }
                // The completer is completed after the field is cleared, using the local copy.
                if (completer != null) {
                    completer.set(null);
                }
                return false;
            }
            default: {
                final TorchControl flashControl = (TorchControl)this.target;
                if (flashControl.enableTorchCompleter != null) {
                    final CaptureRequest request2 = totalCaptureResult.getRequest();
                    final Integer flashMode = request2.get(CaptureRequest.FLASH_MODE);
                    // 2 is the torch flash mode.
                    final boolean torchOn = flashMode != null && flashMode.intValue() == 2;
                    // A null flash mode counts as torch off; with `targetTorchEnabled` false, a
                    // result with no `FLASH_MODE` completes the future.
                    if (torchOn == flashControl.targetTorchEnabled) {
                        ((Completer)flashControl.enableTorchCompleter).set(null);
                        flashControl.enableTorchCompleter = null;
                    }
                }
                return false;
            }
        }
    }
}
