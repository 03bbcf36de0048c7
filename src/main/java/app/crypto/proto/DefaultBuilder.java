package app.crypto.proto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class DefaultBuilder extends GeneratedMessageLite.Builder {

    public DefaultBuilder(GeneratedMessageLite t) {
        super(t);
    }
}
