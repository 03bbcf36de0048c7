package barcode.model;

import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@link BarcodeScan}.
 */
public final class BarcodeScanBuilder extends Builder implements MessageLiteOrBuilder {

    public BarcodeScanBuilder(GeneratedMessageLite bubble) {
        super(bubble);
    }
}
