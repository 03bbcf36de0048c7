package app.buttons;

import androidx.compose.material.ButtonColors;
import androidx.compose.runtime.Composer;

/**
 * Material's button colours (ButtonDefaults) with an explicit composer, for content lambdas that
 * hold the composer themselves: the outlined button's and the text button's default colours.
 */
public final class ButtonColorsProvider {

    private ButtonColorsProvider() {
    }

    public static ButtonColors outlinedColors(Composer composer) {
        return ButtonColorBodiesKt.outlinedColorsBody(composer, 0);
    }

    public static ButtonColors textColors(Composer composer) {
        return ButtonColorBodiesKt.textColorsBody(composer, 0);
    }
}
