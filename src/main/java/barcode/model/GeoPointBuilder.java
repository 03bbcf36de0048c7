package barcode.model;

import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@link Dimensions}.
 */
public final class GeoPointBuilder extends Builder implements MessageLiteOrBuilder {

    public GeoPointBuilder(GeneratedMessageLite bubble) {
        super(bubble);
    }
}
