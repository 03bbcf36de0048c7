/*
 * Exposes one shared ObjectEncoder as INSTANCE and registers a single DayOfWeekEntries binding
 * when the class is initialized.
 */
package app.util2;

import app.util.InteropUtils;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class TypeDefinitionK3 implements ObjectEncoder {
    public static final TypeDefinitionK3 INSTANCE = new TypeDefinitionK3();

    static {
        // One bind with no withTag layer, run once after INSTANCE is assigned.
        InteropUtils.register(InteropUtils.bind(DayOfWeekEntries.class, new Renderer(1)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // A null value fails here with NullPointerException.
        java.util.Objects.requireNonNull(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
