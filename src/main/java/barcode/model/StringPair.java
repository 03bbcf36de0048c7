package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;

/**
 * Pair of string values.
 */
public final class StringPair extends I_2 implements f0_2 {
    private static final StringPair DEFAULT_INSTANCE;
    private int bitField0_;
    private String first_ = "";
    private String second_ = "";
    private byte memoizedIsInitialized = 2;

    static {
        final StringPair pair = new StringPair();
        DEFAULT_INSTANCE = pair;
        I_2.h(StringPair.class, pair);
    }

    public static StringPair getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getFirst() {
        return first_;
    }

    public final String getSecond() {
        return second_;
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
            return new StringPair();
        }
        final Object[] operands = new Object[] { "", "", "" };
        final StringPair fields = DEFAULT_INSTANCE;
        return new o0_2(fields, "", operands);
    }
}
