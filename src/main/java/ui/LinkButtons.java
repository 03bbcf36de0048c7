package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The link button of the disruption and alert sheets (LinkIconTextButton) with an explicit composer.
 * Default mask bits: 3 leaves the icon before the text, 5 the style (the body's), 6 the spacing (8 dp).
 */
public final class LinkButtons {
    private LinkButtons() {
    }

    public static void iconTextButton(Modifier modifier, String text, Painter icon, boolean iconAtEnd, long color,
            TextStyle style, float spacing, Function0<?> onClick, Composer composer, int changed, int defaults) {
        boolean atEnd = (defaults & 8) == 0 && iconAtEnd;
        TextStyle textStyle = (defaults & 32) != 0 ? null : style;
        float gap = (defaults & 64) != 0 ? 8f : spacing;
        LinkButtonContentKt.LinkIconTextButton(modifier, text, icon, atEnd, color, textStyle, gap, () -> {
            onClick.invoke();
            return Unit.INSTANCE;
        }, composer, 0);
    }
}
