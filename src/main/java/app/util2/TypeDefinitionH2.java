/*
 * Exposes one shared ObjectEncoder as INSTANCE; class initialization hands a deeply nested
 * DayOfWeekEntries binding to InteropUtils.register.
 */
package app.util2;

import app.util.InteropUtils;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;

public final class TypeDefinitionH2 implements ObjectEncoder {
    public static final TypeDefinitionH2 INSTANCE = new TypeDefinitionH2();

    static {
        // Seven bind calls deep: Renderer(1) is bound, then each tag from 2 to 7 wraps the
        // previous binding before it is bound again, and the outermost result is registered once
        // per class load.
        InteropUtils.register(InteropUtils.bind(DayOfWeekEntries.class,
                InteropUtils.withTag(InteropUtils.bind(DayOfWeekEntries.class,
                InteropUtils.withTag(InteropUtils.bind(DayOfWeekEntries.class,
                InteropUtils.withTag(InteropUtils.bind(DayOfWeekEntries.class,
                InteropUtils.withTag(InteropUtils.bind(DayOfWeekEntries.class,
                InteropUtils.withTag(InteropUtils.bind(DayOfWeekEntries.class,
                InteropUtils.withTag(InteropUtils.bind(DayOfWeekEntries.class, new Renderer(1)),
                2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object value, Object context) {
        java.util.Objects.requireNonNull(value);
        ObjectEncoderContext encoderContext = (ObjectEncoderContext) context;
        throw null;
    }
}
