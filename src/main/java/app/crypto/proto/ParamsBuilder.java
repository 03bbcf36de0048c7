package app.crypto.proto;

import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;

public final class ParamsBuilder extends GeneratedMessageLite.Builder {

    public ParamsBuilder(GeneratedMessageLite instance) {
        super(instance);
    }
}
