package app.crypto.proto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class KeySetBuilder extends GeneratedMessageLite.Builder {

    public KeySetBuilder(GeneratedMessageLite t) {
        super(t);
    }
}
