package app.crypto.proto;

import com.google.crypto.tink.shaded.protobuf.s_2;
import com.google.crypto.tink.shaded.protobuf.u_2;

public final class ParamsBuilder extends s_2 {

    public ParamsBuilder(u_2 instance) {
        super(instance);
    }
}
