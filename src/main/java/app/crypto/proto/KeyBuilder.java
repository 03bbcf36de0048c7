package app.crypto.proto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class KeyBuilder extends GeneratedMessageLite.Builder {

    public KeyBuilder(GeneratedMessageLite t) {
        super(t);
    }
}
