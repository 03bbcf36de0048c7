/*
 * Every scan overload ends in process(InputImage), which turns the frame into a ZXing luminance
 * source and runs one MultiFormatReader pass. ML Kit reports each barcode it finds in a frame, but
 * the list here never holds more than one. The rotation given with a frame is never read before
 * decoding, whereas ML Kit uses it to turn the frame upright first.
 */
package standins.barcode;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import com.google.mlkit.vision.common.InputImage;
import com.google.android.odml.image.MlImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for ML Kit's barcode scanner (a Robolectric shadow of {@code BarcodeScanning}). ML Kit's
 * detector is native ARM code (barcode-scanning) or a Play services module (the unbundled one):
 * neither runs on this machine. {@code getClient} hands out a scanner that decodes the frame it is
 * given with ZXing (served): a bitmap, an NV21/YV12 buffer, or a YUV_420_888 / JPEG camera image.
 * It answers ML Kit's {@code Barcode}s (raw value, format, corners); a frame with no barcode gives
 * an empty list. The requested formats are not narrowed: ZXing tries all it reads.
 */
@Implements(BarcodeScanning.class)
public class ShadowBarcodeScanning {

    @Implementation
    protected static BarcodeScanner getClient() {
        return new ZxingScanner();
    }

    @Implementation
    protected static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new ZxingScanner();
    }

    /** ML Kit's {@code BarcodeScanner}, decoding with ZXing on the calling thread. */
    static final class ZxingScanner implements BarcodeScanner {

        @Override
        public Task<List<Barcode>> process(InputImage image) {
            try {
                // The returned Task has already completed, whereas ML Kit's Task completes later,
                // after detection on a background thread.
                return Tasks.forResult(decode(luminance(image)));
            } catch (RuntimeException e) {
                return Tasks.forException(e);
            }
        }

        @Override
        public Task<List<Barcode>> process(MlImage image) {
            // ML Kit scans MlImage frames, but this overload always gives a failed Task.
            return Tasks.forException(new UnsupportedOperationException("MlImage frames are not read here"));
        }

        @Override
        public Task<List<Barcode>> process(Bitmap bitmap, int rotation) {
            return process(InputImage.fromBitmap(bitmap, rotation));
        }

        @Override
        public Task<List<Barcode>> process(Image image, int rotation) {
            return process(InputImage.fromMediaImage(image, rotation));
        }

        @Override
        public Task<List<Barcode>> process(Image image, int rotation, android.graphics.Matrix matrix) {
            // The matrix is dropped, so corner points stay in the frame's own pixel coordinates;
            // ML Kit maps them through it.
            return process(InputImage.fromMediaImage(image, rotation));
        }

        @Override
        public Task<List<Barcode>> process(ByteBuffer buffer, int width, int height, int rotation, int format) {
            return process(InputImage.fromByteBuffer(buffer, width, height, rotation, format));
        }

        @Override
        public int getDetectorType() {
            return TYPE_BARCODE_SCANNING;
        }

        @Override
        public Feature[] getOptionalFeatures() {
            return new Feature[0];
        }

        @Override
        public void close() {}

        private static LuminanceSource luminance(InputImage image) {
            int width = image.getWidth(), height = image.getHeight();
            if (image.getBitmapInternal() != null) {
                Bitmap bitmap = image.getBitmapInternal();
                int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                return new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            }
            if (image.getByteBuffer() != null) {
                // NV21 and YV12 both start with the full-size Y plane.
                ByteBuffer buffer = image.getByteBuffer().duplicate();
                buffer.rewind();
                byte[] y = new byte[width * height];
                buffer.get(y);
                return new PlanarYUVLuminanceSource(y, width, height, 0, 0, width, height, false);
            }
            Image media = image.getMediaImage();
            if (media == null) throw new IllegalArgumentException("no frame in the image");
            Image.Plane plane = media.getPlanes()[0];
            ByteBuffer buffer = plane.getBuffer().duplicate();
            if (media.getFormat() == android.graphics.ImageFormat.JPEG) {
                buffer.rewind();
                byte[] jpeg = new byte[buffer.remaining()];
                buffer.get(jpeg);
                return luminance(InputImage.fromBitmap(android.graphics.BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length), 0));
            }
            // YUV_420_888: the Y plane, row by row (its row stride may exceed the width).
            byte[] y = new byte[width * height];
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    y[row * width + col] = buffer.get(row * plane.getRowStride() + col * plane.getPixelStride());
                }
            }
            return new PlanarYUVLuminanceSource(y, width, height, 0, 0, width, height, false);
        }

        private static List<Barcode> decode(LuminanceSource source) {
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            try {
                Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
                List<Barcode> found = new ArrayList<>();
                found.add(new Barcode(new ZxingSource(result)));
                return found;
            } catch (NotFoundException e) {
                return Collections.emptyList();
            }
        }
    }

    /** One ZXing result as ML Kit's barcode source: raw value, format and corners; no parsed value type. */
    static final class ZxingSource implements BarcodeSource {
        private final Result result;

        ZxingSource(Result result) {
            this.result = result;
        }

        @Override
        public int getFormat() {
            switch (result.getBarcodeFormat()) {
                case AZTEC: return Barcode.FORMAT_AZTEC;
                case CODABAR: return Barcode.FORMAT_CODABAR;
                case CODE_39: return Barcode.FORMAT_CODE_39;
                case CODE_93: return Barcode.FORMAT_CODE_93;
                case CODE_128: return Barcode.FORMAT_CODE_128;
                case DATA_MATRIX: return Barcode.FORMAT_DATA_MATRIX;
                case EAN_8: return Barcode.FORMAT_EAN_8;
                case EAN_13: return Barcode.FORMAT_EAN_13;
                case ITF: return Barcode.FORMAT_ITF;
                case PDF_417: return Barcode.FORMAT_PDF417;
                case QR_CODE: return Barcode.FORMAT_QR_CODE;
                case UPC_A: return Barcode.FORMAT_UPC_A;
                case UPC_E: return Barcode.FORMAT_UPC_E;
                default: return Barcode.FORMAT_UNKNOWN;
            }
        }

        @Override public int getValueType() { return Barcode.TYPE_TEXT; }
        @Override public String getRawValue() { return result.getText(); }
        /**
         * ML Kit may format the display value differently from the raw value, but here both are
         * the same ZXing text.
         */
        @Override public String getDisplayValue() { return result.getText(); }
        @Override public byte[] getRawBytes() { return result.getRawBytes(); }

        @Override
        public Point[] getCornerPoints() {
            ResultPoint[] points = result.getResultPoints();
            if (points == null) return null;
            Point[] corners = new Point[points.length];
            for (int i = 0; i < points.length; i++) corners[i] = new Point((int) points[i].getX(), (int) points[i].getY());
            return corners;
        }

        @Override
        public Rect getBoundingBox() {
            Point[] corners = getCornerPoints();
            if (corners == null || corners.length == 0) return null;
            Rect box = new Rect(corners[0].x, corners[0].y, corners[0].x, corners[0].y);
            for (Point p : corners) box.union(p.x, p.y);
            return box;
        }

        @Override public Barcode.CalendarEvent getCalendarEvent() { return null; }
        @Override public Barcode.ContactInfo getContactInfo() { return null; }
        @Override public Barcode.DriverLicense getDriverLicense() { return null; }
        @Override public Barcode.Email getEmail() { return null; }
        @Override public Barcode.GeoPoint getGeoPoint() { return null; }
        @Override public Barcode.Phone getPhone() { return null; }
        @Override public Barcode.Sms getSms() { return null; }
        @Override public Barcode.UrlBookmark getUrl() { return null; }
        @Override public Barcode.WiFi getWifi() { return null; }
    }
}
