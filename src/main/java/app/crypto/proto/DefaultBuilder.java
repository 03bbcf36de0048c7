package app.crypto.proto;

import com.google.crypto.tink.shaded.protobuf.s_2;
import com.google.crypto.tink.shaded.protobuf.u_2;

public final class DefaultBuilder extends s_2 {

    public DefaultBuilder(u_2 t) {
        super(t);
    }
}
