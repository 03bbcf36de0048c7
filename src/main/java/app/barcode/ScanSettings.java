package app.barcode;

import com.google.protobuf.Internal;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

import java.util.Arrays;
/**
 * Settings for one pass: lists of horizontal and vertical scale factors, a
 * maximum count and a sample rate. A {@link ScanSettingsList} holds several.
 */
public final class ScanSettings extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ScanSettings DEFAULT_INSTANCE = new ScanSettings();
    private int bitField;
    private Internal.FloatList horizontalScales = emptyFloatList();
    private Internal.FloatList verticalScales = emptyFloatList();
    private int maxCount;
    private int method;
    private int retries;
    private int sampleRate;

    /** Returns a builder for constructing a {@code ScanSettings}. */
    public static ScanSettingsBuilder newBuilder() {
        return (ScanSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /** Sets the sample rate of this pass. */
    public static void setSampleRate(ScanSettings scanSettings, int sampleRate) {
        scanSettings.bitField |= 2;
        scanSettings.sampleRate = sampleRate;
    }

    /** Appends a horizontal scale factor to this pass. */
    public static void addHorizontalScale(ScanSettings scanSettings, float scale) {
        Internal.FloatList horizontalList = scanSettings.horizontalScales;
        // An immutable list is first copied into a mutable one with room to grow.
        if (!horizontalList.isModifiable()) {
            int size = horizontalList.size();
            int maxCount = size == 0 ? 10 : size + size;
            scanSettings.horizontalScales = horizontalList.mutableCopyWithCapacity(maxCount);
        }
        scanSettings.horizontalScales.addFloat(scale);
    }

    /** Appends a vertical scale factor to this pass. */
    public static void addVerticalScale(ScanSettings scanSettings, float scale) {
        Internal.FloatList verticalList = scanSettings.verticalScales;
        if (!verticalList.isModifiable()) {
            int size = verticalList.size();
            int maxCount = size == 0 ? 10 : size + size;
            scanSettings.verticalScales = verticalList.mutableCopyWithCapacity(maxCount);
        }
        scanSettings.verticalScales.addFloat(scale);
    }

    /** Sets the maximum count. */
    public static void setMaxCount(ScanSettings scanSettings, int maxCount) {
        scanSettings.bitField |= 1;
        scanSettings.maxCount = maxCount;
    }

    static {
        registerDefaultInstance(ScanSettings.class, DEFAULT_INSTANCE);
    }

    // Answers the message runtime: initialized flag, message info, new instance, builder, default instance.
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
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
