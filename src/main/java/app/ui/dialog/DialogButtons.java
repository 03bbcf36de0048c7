package app.ui.dialog;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonElevation;
import androidx.compose.material.ButtonKt;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.Shapes;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Material's OutlinedButton and TextButton, and the theme's shapes, with an explicit composer
 * (their compiled signatures), for the dialog's content lambdas, which hold the composer
 * themselves. The arguments are the buttons' own, in their order, with their changed flags and
 * default masks.
 */
public final class DialogButtons {

    private DialogButtons() {
    }

    @SuppressWarnings("unchecked")
    public static void outlined(Function0<Unit> onClick, Modifier modifier, boolean enabled,
            MutableInteractionSource interactionSource, ButtonElevation elevation, Shape shape, BorderStroke border,
            ButtonColors colors, PaddingValues contentPadding, Object content, Composer composer, int changed,
            int defaults) {
        ButtonKt.OutlinedButton(onClick, modifier, enabled, interactionSource, elevation, shape, border, colors,
                contentPadding, (Function3) content, composer, changed, defaults);
    }

    /**
     * TextButton, with its arguments but the border, which the dialog's text button leaves at its
     * default (none); the default mask is TextButton's own (bit 6 the border).
     */
    @SuppressWarnings("unchecked")
    public static void text(Function0<Unit> onClick, Modifier modifier, boolean enabled,
            MutableInteractionSource interactionSource, ButtonElevation elevation, Shape shape,
            ButtonColors colors, PaddingValues contentPadding, Object content, Composer composer, int changed,
            int defaults) {
        ButtonKt.TextButton(onClick, modifier, enabled, interactionSource, elevation, shape, null, colors,
                contentPadding, (Function3) content, composer, changed, defaults);
    }

    /** The Material theme's shapes (MaterialTheme.shapes). */
    public static Shapes shapes(Composer composer) {
        return MaterialTheme.INSTANCE.getShapes(composer, 6);
    }
}
