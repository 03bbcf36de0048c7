package standins.camera;

import android.media.Image;
import android.media.ImageReader;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the camera's sensor (see {@link CameraFrames}): an image of Robolectric's image reader
 * whose planes hold the frame handed to the camera (Y at full size, U and V at half size, one byte a
 * pixel); an image with no frame has no planes.
 */
@Implements(className = "android.media.ImageReader$SurfaceImage")
public class ShadowCameraImage extends ShadowImageReader.ShadowSurfaceImage {
    private ByteBuffer[] frame;

    void frame(ByteBuffer[] planes) {
        frame = planes;
    }

    @Implementation
    protected Image.Plane[] getPlanes() {
        if (frame == null) return new Image.Plane[0];
        Object image = ReflectionHelpers.getField(this, "surfaceImage");
        ImageReader reader = ReflectionHelpers.getField(image, "this$0");
        try {
            Constructor<?> plane = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane", false, Image.class.getClassLoader())
                    .getDeclaredConstructor(image.getClass(), int.class, int.class, ByteBuffer.class);
            plane.setAccessible(true);
            Image.Plane[] planes = (Image.Plane[]) java.lang.reflect.Array.newInstance(plane.getDeclaringClass(), frame.length);
            for (int i = 0; i < frame.length; i++) {
                int rowStride = i == 0 ? reader.getWidth() : reader.getWidth() / 2;
                planes[i] = (Image.Plane) plane.newInstance(image, rowStride, 1, frame[i].duplicate());
            }
            return planes;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected int getPlaneCount() {
        return frame == null ? 0 : frame.length;
    }
}
