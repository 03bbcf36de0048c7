package standins.camera;

import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowNativeImageReader;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Reflector;

/**
 * Stand-in for the camera's sensor (see {@link CameraFrames}): an image reader of the camera's formats
 * (YUV, JPEG, private: what CameraX's analysis and capture read) has a surface the camera can stream
 * to, and its acquired image carries the planes of the frame handed for it. Every other reader (the
 * renderer's, into which a transition draws a view's picture) is Android's own native reader, as the
 * start's native graphics run it ({@link NativeBinding}); under the tests' legacy graphics, which
 * have no native runtime, every reader is of the camera's kind.
 */
@Implements(value = ImageReader.class, callNativeMethodsByDefault = true)
public class ShadowCameraImageReader extends ShadowNativeImageReader {
    @RealObject private ImageReader reader;
    /** A camera's reader (below), not the native one. */
    private boolean camera;
    private boolean open = true;
    private int available;
    private long frames;
    private final List<Image> acquired = new ArrayList<>();
    private Surface surface;

    @Implementation(minSdk = 35)
    @Override
    protected synchronized void nativeInit(Object self, int width, int height, int maxImages, long usage, int bufferFormat, int dataSpace) {
        int format = reader.getImageFormat();
        camera = format == ImageFormat.YUV_420_888 || format == ImageFormat.JPEG || format == ImageFormat.PRIVATE
                || ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE;
        if (!camera) NativeBinding.call(reader, "nativeInit", self, width, height, maxImages, usage, bufferFormat, dataSpace);
    }

    @Implementation
    @Override
    protected Surface getSurface() {
        return camera ? Reflector.reflector(Original.class, reader).getSurface() : super.getSurface();
    }

    @Implementation
    @Override
    protected Surface nativeGetSurface() {
        if (!camera) return NativeBinding.call(reader, "nativeGetSurface");
        if (surface == null) {
            surface = new Surface() {
                private final Canvas canvas = new Canvas();

                @Override
                public Canvas lockCanvas(Rect dirty) {
                    return canvas;
                }

                @Override
                public void unlockCanvasAndPost(Canvas posted) {
                    // A frame is queued: the reader's image-available listener is told, as the native reader tells it.
                    synchronized (ShadowCameraImageReader.this) {
                        available++;
                        frames++;
                    }
                    ReflectionHelpers.callStaticMethod(ImageReader.class, "postEventFromNative",
                            ReflectionHelpers.ClassParameter.from(Object.class, new WeakReference<>(reader)));
                }
            };
            CameraFrames.reader(surface, reader);
        }
        return surface;
    }

    @Implementation
    @Override
    protected int nativeImageSetup(Image image) {
        if (!camera) return NativeBinding.call(reader, "nativeImageSetup", image);
        synchronized (this) {
            if (!open) throw new IllegalStateException("ImageReader closed.");
            if (acquired.size() >= reader.getMaxImages()) return 2; // ACQUIRE_MAX_IMAGES
            if (available == 0) return 1; // ACQUIRE_NO_BUFS
            available--;
            acquired.add(image);
            ReflectionHelpers.setField(image, "mTimestamp", frames);
        }
        ByteBuffer[] planes = CameraFrames.next(reader);
        if (planes != null) ((ShadowCameraImage) Shadow.extract(image)).frame(planes);
        return 0;
    }

    @Implementation
    @Override
    protected void nativeReleaseImage(Image image) {
        if (!camera) NativeBinding.call(reader, "nativeReleaseImage", image);
        else synchronized (this) { acquired.remove(image); }
    }

    @Implementation
    @Override
    protected void nativeClose() {
        if (!camera) NativeBinding.call(reader, "nativeClose");
        else synchronized (this) { open = false; acquired.clear(); }
    }

    @Implementation
    @Override
    protected void nativeDiscardFreeBuffers() {
        if (!camera) NativeBinding.call(reader, "nativeDiscardFreeBuffers");
    }

    /** Whether [reader] is a camera's reader, whose images this stand-in fills. */
    static boolean isCamera(ImageReader reader) {
        return ((ShadowCameraImageReader) Shadow.extract(reader)).camera;
    }

    @ForType(ImageReader.class)
    private interface Original {
        @Direct
        Surface getSurface();
    }
}
