package barcode.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public final class Dimensions extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Dimensions DEFAULT_INSTANCE;
    private int bitField0_;
    private int height_;
    private byte memoizedIsInitialized = 2;
    private int width_;

    static {
        final Dimensions dimensions = new Dimensions();
        DEFAULT_INSTANCE = dimensions;
        registerDefaultInstance(Dimensions.class, dimensions);
    }

    public static GeoPointBuilder newBuilder() {
        return (GeoPointBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setWidth(Dimensions dimensions, int value) {
        dimensions.bitField0_ |= 1;
        dimensions.width_ = value;
    }

    public static void setHeight(Dimensions dimensions, int value) {
        dimensions.bitField0_ |= 2;
        dimensions.height_ = value;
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
                return new GeoPointBuilder(DEFAULT_INSTANCE);
            }
            return new Dimensions();
        }
        final Object[] operands = new Object[] { "", "", "" };
        final Dimensions fields = DEFAULT_INSTANCE;
        return newMessageInfo(fields, "", operands);
    }

    public final int getWidth() {
        return width_;
    }

    public final int getHeight() {
        return height_;
    }
}
