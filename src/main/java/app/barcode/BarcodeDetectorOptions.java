package app.barcode;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

/**
 * Message holding a {@link ScanParameters} and an {@link ImageSettings}.
 * Instances are built with {@link #newBuilder} and the static setters.
 */
public final class BarcodeDetectorOptions extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final BarcodeDetectorOptions DEFAULT_INSTANCE = new BarcodeDetectorOptions();
    private int bitField;
    private ScanParameters scanParameters;
    private ImageSettings imageSettings;

    /** Returns a builder for constructing a {@code BarcodeDetectorOptions}. */
    public static BarcodeDetectorOptionsBuilder newBuilder() {
        return (BarcodeDetectorOptionsBuilder) DEFAULT_INSTANCE.createBuilder();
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
        registerDefaultInstance(BarcodeDetectorOptions.class, DEFAULT_INSTANCE);
    }

    // Answers the message runtime: initialized flag, message info, new instance, builder, default instance.
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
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
