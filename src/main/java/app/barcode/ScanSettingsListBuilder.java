package app.barcode;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** Builder for {@link ScanSettingsList} instances. */
public final class ScanSettingsListBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ScanSettingsListBuilder(GeneratedMessageLite clone) {
        super(clone);
    }
}
