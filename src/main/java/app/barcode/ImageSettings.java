package app.barcode;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.ByteString;

/**
 * Image settings: labels, primary and secondary data, a kind, and scale and
 * weight bounds with their defaults.
 */
public final class ImageSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ImageSettings DEFAULT_INSTANCE = new ImageSettings();
    private int bitField;
    private String label = "";
    private ByteString primaryData;
    private String secondaryLabel;
    private ByteString secondaryData;
    private int kind;
    private float minScale;
    private float maxScale;
    private float minWeight;
    private float maxWeight;

    /** Returns a builder for constructing an {@code ImageSettings}. */
    public static ImageSettingsBuilder newBuilder() {
        return (ImageSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /** Sets the primary image data. */
    public static void setPrimaryData(ImageSettings settings, ByteString data) {
        data.getClass();
        settings.bitField |= 2;
        settings.primaryData = data;
    }

    /** Sets the secondary image data. */
    public static void setSecondaryData(ImageSettings settings, ByteString data) {
        data.getClass();
        settings.bitField |= 8;
        settings.secondaryData = data;
    }

    static {
        registerDefaultInstance(ImageSettings.class, DEFAULT_INSTANCE);
    }

    public ImageSettings() {
        ByteString defaultInstance = ByteString.EMPTY;
        this.primaryData = defaultInstance;
        this.secondaryLabel = "";
        this.secondaryData = defaultInstance;
        this.minScale = 0.25f;
        this.maxScale = 0.25f;
        this.minWeight = 0.5f;
        this.maxWeight = 0.85f;
        this.kind = 1;
    }

    // Answers the message runtime: initialized flag, message info, new instance, builder, default instance.
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ImageSettings();
            case 4:
                return new ImageSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
