/*
 * Exposes one shared ObjectEncoder as INSTANCE; class initialization passes a four-level
 * DayOfWeekEntries binding to InteropUtils.register.
 */
package app.util2;

import app.util.InteropUtils;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class TypeDefinitionJ1 implements ObjectEncoder {
    public static final TypeDefinitionJ1 INSTANCE = new TypeDefinitionJ1();

    static {
        // Evaluated inside out: Renderer(1) is bound, then tagged 2, 3 and 4 in turn, with a bind
        // after each tag.
        InteropUtils.register(InteropUtils.bind(DayOfWeekEntries.class,
                InteropUtils.withTag(InteropUtils.bind(DayOfWeekEntries.class,
                InteropUtils.withTag(InteropUtils.bind(DayOfWeekEntries.class,
                InteropUtils.withTag(InteropUtils.bind(DayOfWeekEntries.class, new Renderer(1)),
                2)), 3)), 4)));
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
