package app.util2;

import app.util.InteropUtils;
import encoders.EncoderContext;
import encoders.ValueEncoder;

public final class TypeDefinitionJ2 implements ValueEncoder {
    public static final TypeDefinitionJ2 INSTANCE = new TypeDefinitionJ2();

    static {
        // Registers two nested DayOfWeekEntries bindings, the outer one tagged 2 around
        // Renderer(1), once at class load.
        InteropUtils.register(InteropUtils.bind(DayOfWeekEntries.class,
                InteropUtils.withTag(InteropUtils.bind(DayOfWeekEntries.class, new Renderer(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        androidx.lifecycle.C_2.H(value);
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
