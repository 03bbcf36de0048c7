package barcode.model;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.P_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.n0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;

/**
 * Scanning options.
 */
public final class ScanOptions extends I_2 implements f0_2 {
    private static final ScanOptions DEFAULT_INSTANCE;
    private int bitField0_;
    private String label_ = "";
    private P_2 formats_ = n0_2.Z;

    static {
        final ScanOptions options = new ScanOptions();
        DEFAULT_INSTANCE = options;
        I_2.h(ScanOptions.class, options);
    }

    @Override
    public final Object n(int operation, I_2 request) {
        final int step = operation - 1;
        if (step == 0) {
            return (byte) 1;
        }
        if (step != 2) {
            if (step != 3) {
                if (step != 4) {
                    if (step != 5) {
                        return null;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new DefaultMessageBuilder(DEFAULT_INSTANCE);
            }
            return new ScanOptions();
        }
        final Object[] operands = new Object[] { "", "", "", BarcodeFormat.class };
        final ScanOptions fields = DEFAULT_INSTANCE;
        return new o0_2(fields, "", operands);
    }
}
