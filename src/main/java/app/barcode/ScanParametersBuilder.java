package app.barcode;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** Builder for {@link ScanParameters} instances. */
public final class ScanParametersBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public ScanParametersBuilder(GeneratedMessageLite clone) {
        super(clone);
    }
}
