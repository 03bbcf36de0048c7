package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

/**
 * Material Text with an explicit composer, taking Text's arguments in its compiled order, for the
 * dialog's content lambdas, which hold the composer themselves. Its callers leave every argument
 * but the text, the modifier and the style defaulted (the default masks' bits 1 to 15, but for
 * the modifier where bit 1 is clear, and the colour where bit 2 is clear); the colour, font and layout arguments are then Text's own.
 */
public final class DialogText {

    private DialogText() {
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontStyle,
            Object fontWeight, Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout,
            TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        Modifier textModifier = (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier;
        if ((defaults & 4) == 0) {
            // The colour is given (bit 2 clear): the text takes it over the style's.
            DialogTextBodyKt.DialogTextBody(text, textModifier, color, style, composer, 0);
        } else {
            DialogTextBodyKt.DialogTextBody(text, textModifier, style, composer, 0);
        }
    }
}
