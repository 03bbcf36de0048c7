package barcode.model;

import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder shared by several message types.
 */
public final class DefaultMessageBuilder extends Builder implements MessageLiteOrBuilder {

    public DefaultMessageBuilder(GeneratedMessageLite bubble) {
        super(bubble);
    }
}
