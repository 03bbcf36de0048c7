package app.encoding;

import Yb.e_2;
import Yb.f_2;

import java.io.IOException;

public final class PrimitiveValueEncoder implements e_2 {

    public final int kind;

    public PrimitiveValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void a(Object obj, Object context) throws IOException {
        // Kind 0 writes a String; any other kind casts the value to Boolean, so a mismatch throws
        // ClassCastException.
        switch (kind) {
            case 0:
                ((f_2) context).d((String) obj);
                return;
            default:
                ((f_2) context).f(((Boolean) obj).booleanValue());
                return;
        }
    }
}
