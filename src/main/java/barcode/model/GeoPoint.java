package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;

public final class GeoPoint extends I_2 implements f0_2 {
    private static final GeoPoint DEFAULT_INSTANCE;
    private int bitField0_;
    private double latitude_;
    private double longitude_;
    private byte memoizedIsInitialized = 2;

    static {
        final GeoPoint location = new GeoPoint();
        DEFAULT_INSTANCE = location;
        I_2.h(GeoPoint.class, location);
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
                return new DefaultMessageBuilder(DEFAULT_INSTANCE);
            }
            return new GeoPoint();
        }
        final Object[] operands = new Object[] { "", "", "" };
        final GeoPoint fields = DEFAULT_INSTANCE;
        return new o0_2(fields, "", operands);
    }
}
