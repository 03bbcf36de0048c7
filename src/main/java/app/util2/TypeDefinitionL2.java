package app.util2;

import app.util.InteropUtils;
import encoders.EncoderContext;
import encoders.ValueEncoder;

public final class TypeDefinitionL2 implements ValueEncoder {
    public static final TypeDefinitionL2 INSTANCE = new TypeDefinitionL2();

    static {
        // Registers three nested DayOfWeekEntries bindings. Each outer level wraps the inner one,
        // tagged 3 outside 2, around Renderer(1). This runs once when the class loads.
        InteropUtils.register(InteropUtils.bind(DayOfWeekEntries.class,
                InteropUtils.withTag(InteropUtils.bind(DayOfWeekEntries.class,
                InteropUtils.withTag(InteropUtils.bind(DayOfWeekEntries.class, new Renderer(1)),
                2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        androidx.lifecycle.C_2.H(value);
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
