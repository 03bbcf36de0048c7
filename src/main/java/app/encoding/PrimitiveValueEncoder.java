/*
 * Value encoder that writes its input as one bare JSON value: kind 0 as a String, and any other
 * kind as a boolean.
 */
package app.encoding;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class PrimitiveValueEncoder implements ValueEncoder<Object> {

    public final int kind;

    public PrimitiveValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object obj, ValueEncoderContext context) throws IOException {
        switch (kind) {
            case 0:
                context.add((String) obj);
                return;
            default:
                // A null or non-Boolean input throws here: NullPointerException on unboxing, or
                // ClassCastException on the cast.
                context.add(((Boolean) obj).booleanValue());
                return;
        }
    }
}
