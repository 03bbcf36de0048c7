package barcode.model;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public final class GeoPoint extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final GeoPoint DEFAULT_INSTANCE;
    private int bitField0_;
    private double latitude_;
    private double longitude_;
    private byte memoizedIsInitialized = 2;

    static {
        final GeoPoint location = new GeoPoint();
        DEFAULT_INSTANCE = location;
        registerDefaultInstance(GeoPoint.class, location);
    }

    public static GeoPoint getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final double getLatitude() {
        return latitude_;
    }

    public final double getLongitude() {
        return longitude_;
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
            return new GeoPoint();
        }
        final Object[] operands = new Object[] { "", "", "" };
        final GeoPoint fields = DEFAULT_INSTANCE;
        return newMessageInfo(fields, "", operands);
    }
}
