package app.barcode;

import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.ByteString;

/**
 * Scan parameters: a name, a payload, numeric settings with their defaults, a
 * list of scales and an optional {@link ScanSettingsList}.
 */
public final class ScanParameters extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ScanParameters DEFAULT_INSTANCE = new ScanParameters();
    private int bitField;
    private String name = "";
    private ByteString payload = ByteString.EMPTY;
    private MessageLite encoding;
    private int limit = 10;
    private float threshold = 0.5f;
    private float tolerance = 0.05f;
    private Internal.FloatList scales = emptyFloatList();
    private int mode = 1;
    private int width = 320;
    private int channels = 4;
    private int depth = 2;
    private ScanSettingsList frameSettings;

    /** Returns a builder for constructing a {@code ScanParameters}. */
    public static ScanParametersBuilder newBuilder() {
        return (ScanParametersBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /** Sets the list of frame settings. */
    public static void setFrameSettings(ScanParameters parameters, ScanSettingsList frameSettings) {
        parameters.frameSettings = frameSettings;
        parameters.bitField |= 32;
    }

    /** Sets the payload. */
    public static void setPayload(ScanParameters parameters, ByteString payload) {
        payload.getClass();
        parameters.bitField |= 2;
        parameters.payload = payload;
    }

    static {
        registerDefaultInstance(ScanParameters.class, DEFAULT_INSTANCE);
    }

    // Answers the message runtime: initialized flag, message info, new instance, builder, default instance.
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ScanParameters();
            case 4:
                return new ScanParametersBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
