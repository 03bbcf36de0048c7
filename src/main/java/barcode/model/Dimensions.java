package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;

public final class Dimensions extends I_2 implements f0_2 {
    private static final Dimensions DEFAULT_INSTANCE;
    private int bitField0_;
    private int height_;
    private byte memoizedIsInitialized = 2;
    private int width_;

    static {
        final Dimensions dimensions = new Dimensions();
        DEFAULT_INSTANCE = dimensions;
        I_2.h(Dimensions.class, dimensions);
    }

    public static GeoPointBuilder newBuilder() {
        return (GeoPointBuilder) DEFAULT_INSTANCE.d();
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
    public final Object n(int operation, I_2 request) {
        final int step = operation - 1;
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
        return new o0_2(fields, "", operands);
    }

    public final int getWidth() {
        return width_;
    }

    public final int getHeight() {
        return height_;
    }
}
