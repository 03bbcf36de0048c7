package app.camera2;

import android.hardware.camera2.TotalCaptureResult;

/** Told of each capture result of the camera's repeating request; true to stop listening. */
public interface ResultListener {
    boolean onCaptureResult(TotalCaptureResult totalCaptureResult);
}
