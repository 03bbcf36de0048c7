/*
 * Exposes one shared ObjectEncoder as INSTANCE and registers a two-level DayOfWeekEntries binding
 * with InteropUtils on class initialization.
 */
package app.util2;

import app.util.InteropUtils;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class TypeDefinitionK1 implements ObjectEncoder {
    public static final TypeDefinitionK1 INSTANCE = new TypeDefinitionK1();

    static {
        // Renderer(1) is bound, tagged 2, then bound again; INSTANCE is set before this runs.
        InteropUtils.register(InteropUtils.bind(DayOfWeekEntries.class,
                InteropUtils.withTag(InteropUtils.bind(DayOfWeekEntries.class, new Renderer(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // A null value fails here with NullPointerException before context is cast.
        java.util.Objects.requireNonNull(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
