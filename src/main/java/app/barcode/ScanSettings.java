package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.C_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.M_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r_2;

import java.util.Arrays;

/**
 * Settings for one pass: lists of horizontal and vertical scale factors, a
 * maximum count and a sample rate. A {@link ScanSettingsList} holds several.
 */
public final class ScanSettings extends I_2 implements f0_2 {
    private static final ScanSettings DEFAULT_INSTANCE = new ScanSettings();
    private int bitField;
    private M_2 horizontalScales = C_2.Z;
    private M_2 verticalScales = C_2.Z;
    private int maxCount;
    private int method;
    private int retries;
    private int sampleRate;

    /** Returns a builder for constructing a {@code ScanSettings}. */
    public static ScanSettingsBuilder newBuilder() {
        return (ScanSettingsBuilder) DEFAULT_INSTANCE.d();
    }

    /** Sets the sample rate of this pass. */
    public static void setSampleRate(ScanSettings scanSettings, int sampleRate) {
        scanSettings.bitField |= 2;
        scanSettings.sampleRate = sampleRate;
    }

    /** Appends a horizontal scale factor to this pass. */
    public static void addHorizontalScale(ScanSettings scanSettings, float scale) {
        M_2 horizontalList = scanSettings.horizontalScales;
        // An immutable list is first copied into a mutable one with room to grow.
        if (!((r_2) horizontalList).t) {
            int size = horizontalList.size();
            int maxCount = size == 0 ? 10 : size + size;
            C_2 arrayViewModel = (C_2) horizontalList;
            if (maxCount < arrayViewModel.Y) throw new IllegalArgumentException();
            scanSettings.horizontalScales = new C_2(Arrays.copyOf(arrayViewModel.X, maxCount), arrayViewModel.Y, true);
        }
        ((C_2) scanSettings.horizontalScales).f(scale);
    }

    /** Appends a vertical scale factor to this pass. */
    public static void addVerticalScale(ScanSettings scanSettings, float scale) {
        M_2 verticalList = scanSettings.verticalScales;
        if (!((r_2) verticalList).t) {
            int size = verticalList.size();
            int maxCount = size == 0 ? 10 : size + size;
            C_2 arrayViewModel = (C_2) verticalList;
            if (maxCount < arrayViewModel.Y) throw new IllegalArgumentException();
            scanSettings.verticalScales = new C_2(Arrays.copyOf(arrayViewModel.X, maxCount), arrayViewModel.Y, true);
        }
        ((C_2) scanSettings.verticalScales).f(scale);
    }

    /** Sets the maximum count. */
    public static void setMaxCount(ScanSettings scanSettings, int maxCount) {
        scanSettings.bitField |= 1;
        scanSettings.maxCount = maxCount;
    }

    static {
        I_2.h(ScanSettings.class, DEFAULT_INSTANCE);
    }

    // Answers the message runtime: initialized flag, message info, new instance, builder, default instance.
    @Override
    public final Object n(int i, I_2 message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};
                return new o0_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ScanSettings();
            case 4:
                return new ScanSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
