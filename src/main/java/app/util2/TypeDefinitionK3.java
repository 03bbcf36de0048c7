package app.util2;

import app.util.InteropUtils;
import encoders.EncoderContext;
import encoders.ValueEncoder;

public final class TypeDefinitionK3 implements ValueEncoder {
    public static final TypeDefinitionK3 INSTANCE = new TypeDefinitionK3();

    static {
        // Registers a single untagged DayOfWeekEntries binding with Renderer(1), once at class
        // load.
        InteropUtils.register(InteropUtils.bind(DayOfWeekEntries.class, new Renderer(1)));
    }

    @Override
    public final void encode(Object value, Object context) {
        androidx.lifecycle.C_2.H(value);
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
