package app.barcode;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/** Builder for {@link BarcodeDetectorOptions} instances. */
public final class BarcodeDetectorOptionsBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public BarcodeDetectorOptionsBuilder(GeneratedMessageLite clone) {
        super(clone);
    }
}
