package app.barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.I_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.f0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.o0_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdb;

/**
 * Image settings: labels, primary and secondary data, a kind, and scale and
 * weight bounds with their defaults.
 */
public final class ImageSettings extends I_2 implements f0_2 {
    private static final ImageSettings DEFAULT_INSTANCE = new ImageSettings();
    private int bitField;
    private String label = "";
    private zzdb primaryData;
    private String secondaryLabel;
    private zzdb secondaryData;
    private int kind;
    private float minScale;
    private float maxScale;
    private float minWeight;
    private float maxWeight;

    /** Returns a builder for constructing an {@code ImageSettings}. */
    public static ImageSettingsBuilder newBuilder() {
        return (ImageSettingsBuilder) DEFAULT_INSTANCE.d();
    }

    /** Sets the primary image data. */
    public static void setPrimaryData(ImageSettings settings, zzdb data) {
        data.getClass();
        settings.bitField |= 2;
        settings.primaryData = data;
    }

    /** Sets the secondary image data. */
    public static void setSecondaryData(ImageSettings settings, zzdb data) {
        data.getClass();
        settings.bitField |= 8;
        settings.secondaryData = data;
    }

    static {
        I_2.h(ImageSettings.class, DEFAULT_INSTANCE);
    }

    public ImageSettings() {
        zzdb defaultInstance = zzdb.X;
        this.primaryData = defaultInstance;
        this.secondaryLabel = "";
        this.secondaryData = defaultInstance;
        this.minScale = 0.25f;
        this.maxScale = 0.25f;
        this.minWeight = 0.5f;
        this.maxWeight = 0.85f;
        this.kind = 1;
    }

    // Answers the message runtime: initialized flag, message info, new instance, builder, default instance.
    @Override
    public final Object n(int i, I_2 message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", "", "", ""};
                return new o0_2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ImageSettings();
            case 4:
                return new ImageSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
