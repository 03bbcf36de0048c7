package app.util2;

import app.util.InteropUtils;
import encoders.EncoderContext;
import encoders.ValueEncoder;

public final class TypeDefinitionI1 implements ValueEncoder {
    public static final TypeDefinitionI1 INSTANCE = new TypeDefinitionI1();

    static {
        // Registers four nested DayOfWeekEntries bindings, tagged 2, 3 and 4 outward from
        // Renderer(1). This runs once when the class first loads.
        InteropUtils.register(InteropUtils.bind(DayOfWeekEntries.class,
                InteropUtils.withTag(InteropUtils.bind(DayOfWeekEntries.class,
                InteropUtils.withTag(InteropUtils.bind(DayOfWeekEntries.class,
                InteropUtils.withTag(InteropUtils.bind(DayOfWeekEntries.class, new Renderer(1)),
                2)), 3)), 4)));
    }

    @Override
    public final void encode(Object value, Object context) {
        androidx.lifecycle.C_2.H(value);
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
