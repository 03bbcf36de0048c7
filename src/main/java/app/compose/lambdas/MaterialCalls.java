package app.compose.lambdas;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.AndroidMenu_androidKt;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonElevation;
import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Material composables with an explicit composer (their compiled signatures, arguments in their
 * order, with the changed flags and default masks the callers pass), for the content lambdas
 * that hold the composer themselves: Kotlin source can't hand a composer to a composable, Java can.
 */
public final class MaterialCalls {

    private MaterialCalls() {
    }

    /**
     * TextButton with its arguments but the border, which these callers leave at its default
     * (none; bit 6 of TextButton's default mask). The click runs [onClick], whatever it returns.
     */
    @SuppressWarnings("unchecked")
    public static void textButton(Function0<?> onClick, Modifier modifier, boolean enabled,
            MutableInteractionSource interactionSource, ButtonElevation elevation, Shape shape,
            ButtonColors colors, PaddingValues contentPadding, Object content, Composer composer, int changed,
            int defaults) {
        ButtonKt.TextButton(() -> {
            onClick.invoke();
            return Unit.INSTANCE;
        }, modifier, enabled, interactionSource, elevation, shape, null, colors, contentPadding,
                (Function3) content, composer, changed, defaults | 64);
    }

    /**
     * DropdownMenuItem. The decompiled calls pass no default mask: their modifier, enabled state,
     * padding and interaction source are placeholders (null, false, null, null) for the item's
     * defaults, so they are left to DropdownMenuItem (bits 1 to 4 of its default mask).
     */
    @SuppressWarnings("unchecked")
    public static void dropdownMenuItem(Function0<?> onClick, Modifier modifier, boolean enabled,
            PaddingValues contentPadding, MutableInteractionSource interactionSource, Object content,
            Composer composer, int changed) {
        AndroidMenu_androidKt.DropdownMenuItem(() -> {
            onClick.invoke();
            return Unit.INSTANCE;
        }, modifier, enabled, contentPadding, interactionSource, (Function3) content, composer, changed, 30);
    }
}
