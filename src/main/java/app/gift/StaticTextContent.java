package app.gift;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import travel.nornerio.app.R;

/**
 * Stateless singleton. The text is read from the details_body resource on every invocation.
 */
public final class StaticTextContent implements Function2 {
    public static final StaticTextContent instance = new StaticTextContent();

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        int flags = ((Number) arg2).intValue();
        // Draws only when this condition holds. Otherwise the only work is the W() call.
        if ((flags & 0xb) != 2 || !((androidx.compose.runtime.d_2) composer).I()) {
            String text = SerialUtils.getString(R.string.details_body, composer, 0);
            androidx.compose.material.V_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 0, 0, 131070);
        } else {
            ((androidx.compose.runtime.d_2) composer).W();
        }
        return Unit.INSTANCE;
    }
}
