package standins.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.ImageReader;
import android.view.Surface;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the camera's sensor: the frames that an open camera streams. The device's camera is
 * Robolectric's (ShadowCameraManager; the host adds a back camera), and CameraX runs on it as on a
 * phone: it opens the camera, configures a capture session and starts its repeating request. No
 * sensor fills that request's outputs here, so the camera yields no frames at all until a test (or
 * the start's scan: action) hands it one with {@link #hand}: the frame then reaches each image reader
 * that the streaming request targets (CameraX's image analysis), as one YUV_420_888 image whose
 * luminance is the frame's, scaled to the reader's size (its colour planes are grey).
 */
public final class CameraFrames {

    /** The repeating request's outputs of each open capture session ({@link ShadowCameraCaptureSession}). */
    static final Map<Object, Collection<Surface>> STREAMING = new LinkedHashMap<>();

    /** The image readers by their surfaces ({@link ShadowCameraImageReader}). */
    static final Map<Surface, ImageReader> READERS = new WeakHashMap<>();

    /** The frames handed to each reader and not yet acquired, as its images' planes. */
    static final Map<ImageReader, Deque<ByteBuffer[]>> WAITING = new WeakHashMap<>();

    private CameraFrames() {}

    /**
     * Hands [frame] to the camera, as its sensor's next frame: true if an open camera streams to an
     * image reader that takes it (its image-available listener is then told, on its handler).
     */
    public static synchronized boolean hand(Bitmap frame) {
        List<ImageReader> readers = new ArrayList<>();
        for (Collection<Surface> outputs : STREAMING.values()) {
            for (Surface surface : outputs) {
                ImageReader reader = READERS.get(surface);
                if (reader != null && !readers.contains(reader)) readers.add(reader);
            }
        }
        for (ImageReader reader : readers) {
            WAITING.computeIfAbsent(reader, r -> new ArrayDeque<>()).add(yuv(frame, reader.getWidth(), reader.getHeight()));
            Surface surface = reader.getSurface();
            Canvas canvas = surface.lockCanvas(null);
            surface.unlockCanvasAndPost(canvas);
        }
        return !readers.isEmpty();
    }

    /** The next handed frame's planes for [reader], or null. */
    static synchronized ByteBuffer[] next(ImageReader reader) {
        Deque<ByteBuffer[]> frames = WAITING.get(reader);
        return frames == null ? null : frames.poll();
    }

    /** A capture session's repeating request (its outputs), or none (null) once it stops or closes. */
    static synchronized void streaming(Object session, Collection<Surface> outputs) {
        if (outputs == null) STREAMING.remove(session);
        else STREAMING.put(session, new ArrayList<>(outputs));
    }

    static synchronized void reader(Surface surface, ImageReader reader) {
        READERS.put(surface, reader);
    }

    /**
     * The Y, U and V planes (one byte a pixel, the colour planes at half size) of [frame] fitted,
     * whole and centred, into [width] x [height] on white.
     */
    private static ByteBuffer[] yuv(Bitmap frame, int width, int height) {
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        float scale = Math.min((float) width / frame.getWidth(), (float) height / frame.getHeight());
        int left = (int) ((width - frame.getWidth() * scale) / 2), top = (int) ((height - frame.getHeight() * scale) / 2);
        byte[] y = new byte[width * height];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int x = (int) ((col - left) / scale), z = (int) ((row - top) / scale);
                int luma = 255;
                if (col >= left && row >= top && x < frame.getWidth() && z < frame.getHeight()) {
                    int argb = pixels[z * frame.getWidth() + x];
                    luma = (299 * ((argb >> 16) & 0xff) + 587 * ((argb >> 8) & 0xff) + 114 * (argb & 0xff)) / 1000;
                }
                y[row * width + col] = (byte) luma;
            }
        }
        byte[] grey = new byte[(width / 2) * (height / 2)];
        java.util.Arrays.fill(grey, (byte) 128);
        return new ByteBuffer[] {ByteBuffer.wrap(y), ByteBuffer.wrap(grey.clone()), ByteBuffer.wrap(grey)};
    }
}
