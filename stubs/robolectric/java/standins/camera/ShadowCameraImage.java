package standins.camera;

import android.media.Image;
import android.media.ImageReader;
import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowNativeImageReaderSurfaceImage;
import org.robolectric.util.ReflectionHelpers;

/**
 * Stand-in for the camera's sensor (see {@link CameraFrames}): an image of a camera's image reader
 * ({@link ShadowCameraImageReader}) has the reader's size and format, and its planes hold the frame
 * handed to the camera (Y at full size, U and V at half size, one byte a pixel); an image with no frame
 * has no planes. Images of other readers are Robolectric's native ones.
 */
@Implements(className = "android.media.ImageReader$SurfaceImage", callNativeMethodsByDefault = true)
public class ShadowCameraImage extends ShadowNativeImageReaderSurfaceImage {
    @RealObject private Object image;
    private ByteBuffer[] frame;

    void frame(ByteBuffer[] planes) {
        frame = planes;
    }

    private ImageReader reader() {
        return ReflectionHelpers.getField(image, "this$0");
    }

    @Implementation
    @Override
    protected synchronized Object nativeCreatePlanes(int numPlanes, int bufferFormat, long usage) {
        if (!ShadowCameraImageReader.isCamera(reader())) return NativeBinding.call(image, "nativeCreatePlanes", numPlanes, bufferFormat, usage);
        ImageReader reader = reader();
        try {
            Class<?> type = Class.forName("android.media.ImageReader$SurfaceImage$SurfacePlane", false, Image.class.getClassLoader());
            Constructor<?> plane = type.getDeclaredConstructor(image.getClass(), int.class, int.class, ByteBuffer.class);
            plane.setAccessible(true);
            Object[] planes = (Object[]) java.lang.reflect.Array.newInstance(type, frame == null ? 0 : frame.length);
            for (int i = 0; i < planes.length; i++) {
                int rowStride = i == 0 ? reader.getWidth() : reader.getWidth() / 2;
                planes[i] = plane.newInstance(image, rowStride, 1, frame[i].duplicate());
            }
            return planes;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    @Override
    protected synchronized int nativeGetWidth() {
        return ShadowCameraImageReader.isCamera(reader()) ? reader().getWidth() : NativeBinding.<Integer>call(image, "nativeGetWidth");
    }

    @Implementation
    @Override
    protected synchronized int nativeGetHeight() {
        return ShadowCameraImageReader.isCamera(reader()) ? reader().getHeight() : NativeBinding.<Integer>call(image, "nativeGetHeight");
    }

    @Implementation
    @Override
    protected synchronized int nativeGetFormat(int readerFormat) {
        return ShadowCameraImageReader.isCamera(reader()) ? readerFormat : NativeBinding.<Integer>call(image, "nativeGetFormat", readerFormat);
    }
}
