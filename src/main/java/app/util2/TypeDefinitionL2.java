/*
 * Exposes one shared ObjectEncoder as INSTANCE; class initialization passes a three-level
 * DayOfWeekEntries binding to InteropUtils.register.
 */
package app.util2;

import app.util.InteropUtils;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class TypeDefinitionL2 implements ObjectEncoder {
    public static final TypeDefinitionL2 INSTANCE = new TypeDefinitionL2();

    static {
        // Renderer(1) is bound first, then tags 2 and 3 each wrap the previous binding before the
        // next bind.
        InteropUtils.register(InteropUtils.bind(DayOfWeekEntries.class,
                InteropUtils.withTag(InteropUtils.bind(DayOfWeekEntries.class,
                InteropUtils.withTag(InteropUtils.bind(DayOfWeekEntries.class, new Renderer(1)),
                2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // A null value fails here with NullPointerException before context is cast to
        // ObjectEncoderContext.
        java.util.Objects.requireNonNull(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
