package app.barcode;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

/** An ordered list of {@link ScanSettings} passes. */
public final class ScanSettingsList extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ScanSettingsList DEFAULT_INSTANCE = new ScanSettingsList();
    private Internal.ProtobufList<ScanSettings> items = emptyProtobufList();

    /** Returns a builder for constructing a {@code ScanSettingsList}. */
    public static ScanSettingsListBuilder newBuilder() {
        return (ScanSettingsListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /** Appends a {@link ScanSettings} pass to this list. */
    public static void addItems(ScanSettingsList scanSettingsList, ScanSettings scanSettings) {
        Internal.ProtobufList<ScanSettings> list = scanSettingsList.items;
        // An immutable list is first replaced by a mutable copy with room to grow.
        if (!list.isModifiable()) {
            int size = list.size();
            int maxCount = size == 0 ? 10 : size + size;
            scanSettingsList.items = list.mutableCopyWithCapacity(maxCount);
        }
        scanSettingsList.items.add(scanSettings);
    }

    static {
        registerDefaultInstance(ScanSettingsList.class, DEFAULT_INSTANCE);
    }

    // Answers the message runtime: initialized flag, message info, new instance, builder, default instance.
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", ScanSettings.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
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
