package barcode.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

/**
 * Message holding two strings, a type number and a flag.
 */
public final class BarcodeInfo extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final BarcodeInfo DEFAULT_INSTANCE;
    private int bitField0_;
    private String displayValue_ = "";
    private int type_;
    private boolean visible_;
    private byte memoizedIsInitialized = 2;
    private String rawValue_ = "";

    static {
        final BarcodeInfo info = new BarcodeInfo();
        DEFAULT_INSTANCE = info;
        registerDefaultInstance(BarcodeInfo.class, info);
    }

    public static BarcodeInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getDisplayValue() {
        return displayValue_;
    }

    public final String getRawValue() {
        return rawValue_;
    }

    public final int getType() {
        // Stored numbers 0..3 map to 1..4; anything else falls back to 1.
        final int mapped = type_;
        final int normalized = mapped != 0
                ? (mapped != 1
                ? (mapped != 2
                ? (mapped != 3 ? 0 : 4)
                : 3)
                : 2)
                : 1;
        return normalized == 0 ? 1 : normalized;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object request, Object arg1) {
        final int step = method.ordinal();
        if (step == 0) {
            return memoizedIsInitialized;
        }
        if (step != 2) {
            if (step != 3) {
                if (step != 4) {
                    if (step != 5) {
                        memoizedIsInitialized = request == null ? (byte) 0 : (byte) 1;
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new DefaultMessageBuilder(DEFAULT_INSTANCE);
            }
            return new BarcodeInfo();
        }
        final Object[] operands = new Object[] { "", "", "", EnumVerifier.ZERO_TO_THREE, "", "" };
        final BarcodeInfo fields = DEFAULT_INSTANCE;
        return newMessageInfo(fields, "", operands);
    }
}
