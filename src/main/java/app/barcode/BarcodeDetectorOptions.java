package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;

/**
 * Message holding a {@link ScanParameters} and an {@link ImageSettings}.
 * Instances are built with {@link #newBuilder} and the static setters.
 */
public final class BarcodeDetectorOptions extends I_2 implements f0_2 {
    private static final BarcodeDetectorOptions DEFAULT_INSTANCE = new BarcodeDetectorOptions();
    private int bitField;
    private ScanParameters scanParameters;
    private ImageSettings imageSettings;

    /** Returns a builder for constructing a {@code BarcodeDetectorOptions}. */
    public static BarcodeDetectorOptionsBuilder newBuilder() {
        return (BarcodeDetectorOptionsBuilder) DEFAULT_INSTANCE.d();
    }

    /** Sets the scan parameters. */
    public static void setScanParameters(BarcodeDetectorOptions barcodeDetectorOptions, ScanParameters value) {
        barcodeDetectorOptions.scanParameters = value;
        barcodeDetectorOptions.bitField |= 1;
    }

    /** Sets the image settings. */
    public static void setImageSettings(BarcodeDetectorOptions barcodeDetectorOptions, ImageSettings imageSettings) {
        barcodeDetectorOptions.imageSettings = imageSettings;
        barcodeDetectorOptions.bitField |= 2;
    }

    static {
        I_2.h(BarcodeDetectorOptions.class, DEFAULT_INSTANCE);
    }

    // Answers the message runtime: initialized flag, message info, new instance, builder, default instance.
    @Override
    public final Object n(int i, I_2 message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return new o0_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new BarcodeDetectorOptions();
            case 4:
                return new BarcodeDetectorOptionsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
