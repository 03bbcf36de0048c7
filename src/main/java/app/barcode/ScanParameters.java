package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.C_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.M_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;

/**
 * Scan parameters: a name, a payload, numeric settings with their defaults, a
 * list of scales and an optional {@link ScanSettingsList}.
 */
public final class ScanParameters extends I_2 implements f0_2 {
    private static final ScanParameters DEFAULT_INSTANCE = new ScanParameters();
    private int bitField;
    private String name = "";
    private zzdb payload = zzdb.X;
    private I0_2 encoding;
    private int limit = 10;
    private float threshold = 0.5f;
    private float tolerance = 0.05f;
    private M_2 scales = C_2.Z;
    private int mode = 1;
    private int width = 320;
    private int channels = 4;
    private int depth = 2;
    private ScanSettingsList frameSettings;

    /** Returns a builder for constructing a {@code ScanParameters}. */
    public static ScanParametersBuilder newBuilder() {
        return (ScanParametersBuilder) DEFAULT_INSTANCE.d();
    }

    /** Sets the list of frame settings. */
    public static void setFrameSettings(ScanParameters parameters, ScanSettingsList frameSettings) {
        parameters.frameSettings = frameSettings;
        parameters.bitField |= 32;
    }

    /** Sets the payload. */
    public static void setPayload(ScanParameters parameters, zzdb payload) {
        payload.getClass();
        parameters.bitField |= 2;
        parameters.payload = payload;
    }

    static {
        I_2.h(ScanParameters.class, DEFAULT_INSTANCE);
    }

    // Answers the message runtime: initialized flag, message info, new instance, builder, default instance.
    @Override
    public final Object n(int i, I_2 message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", ""};
                return new o0_2(DEFAULT_INSTANCE, "", objects);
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
