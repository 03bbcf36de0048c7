package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.P_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.n0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.r_2;

/** An ordered list of {@link ScanSettings} passes. */
public final class ScanSettingsList extends I_2 implements f0_2 {
    private static final ScanSettingsList DEFAULT_INSTANCE = new ScanSettingsList();
    private P_2 items = n0_2.Z;

    /** Returns a builder for constructing a {@code ScanSettingsList}. */
    public static ScanSettingsListBuilder newBuilder() {
        return (ScanSettingsListBuilder) DEFAULT_INSTANCE.d();
    }

    /** Appends a {@link ScanSettings} pass to this list. */
    public static void addItems(ScanSettingsList scanSettingsList, ScanSettings scanSettings) {
        P_2 list = scanSettingsList.items;
        // An immutable list is first replaced by a mutable copy with room to grow.
        if (!((r_2) list).t) {
            int size = list.size();
            int maxCount = size == 0 ? 10 : size + size;
            scanSettingsList.items = list.n(maxCount);
        }
        scanSettingsList.items.add(scanSettings);
    }

    static {
        I_2.h(ScanSettingsList.class, DEFAULT_INSTANCE);
    }

    // Answers the message runtime: initialized flag, message info, new instance, builder, default instance.
    @Override
    public final Object n(int i, I_2 message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", ScanSettings.class};
                return new o0_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ScanSettingsList();
            case 4:
                return new ScanSettingsListBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
