package app.barcode;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** Builder for {@link ScanSettings} instances. */
public final class ScanSettingsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ScanSettingsBuilder(GeneratedMessageLite clone) {
        super(clone);
    }
}
