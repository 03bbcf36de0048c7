/*
 * Records each session's repeating-request target surfaces in CameraFrames before Robolectric's
 * own handling, so handed frames reach only streaming sessions; stopRepeating and close drop the
 * record, and stopRepeating does nothing else here.
 */
package standins.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.os.Handler;
import android.view.Surface;
import java.util.Collection;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the camera's sensor (see {@link CameraFrames}): Robolectric's capture session, which
 * also notes where its repeating request streams, until the session closes.
 */
@Implements(value = CameraCaptureSessionImpl.class, minSdk = 28)
public class ShadowCameraCaptureSession extends ShadowCameraCaptureSessionImpl {
    @RealObject private CameraCaptureSessionImpl session;

    @Implementation(minSdk = 28)
    @Override
    protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler)
            throws android.hardware.camera2.CameraAccessException {
        CameraFrames.streaming(session, targets(request));
        return super.setRepeatingRequest(request, callback, handler);
    }

    @Implementation(minSdk = 28)
    @Override
    protected int setSingleRepeatingRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback)
            throws android.hardware.camera2.CameraAccessException {
        CameraFrames.streaming(session, targets(request));
        return super.setSingleRepeatingRequest(request, executor, callback);
    }

    @Implementation(minSdk = 28)
    protected void stopRepeating() {
        CameraFrames.streaming(session, null);
    }

    @Implementation(minSdk = 28)
    @Override
    protected void close() {
        CameraFrames.streaming(session, null);
        super.close();
    }

    private static Collection<Surface> targets(CaptureRequest request) {
        return ReflectionHelpers.callInstanceMethod(request, "getTargets");
    }
}
