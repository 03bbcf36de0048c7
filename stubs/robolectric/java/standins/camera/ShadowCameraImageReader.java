package standins.camera;

import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;
import java.nio.ByteBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the camera's sensor (see {@link CameraFrames}): Robolectric's image reader, whose
 * surface the camera can stream to, and whose acquired image carries the planes of the frame handed
 * for it.
 */
@Implements(ImageReader.class)
public class ShadowCameraImageReader extends ShadowImageReader {

    @Implementation
    @Override
    protected Surface nativeGetSurface() {
        Surface surface = super.nativeGetSurface();
        CameraFrames.reader(surface, reader());
        return surface;
    }

    @Override
    protected int nativeImageSetup(Image image) {
        int status = super.nativeImageSetup(image);
        if (status == 0) {
            ByteBuffer[] planes = CameraFrames.next(reader());
            if (planes != null) ((ShadowCameraImage) Shadow.extract(image)).frame(planes);
        }
        return status;
    }

    private ImageReader reader() {
        return ReflectionHelpers.getField(this, "imageReader");
    }
}
