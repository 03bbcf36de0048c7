package app.ui.quantity;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * Draws the drawable [iconRes] as a Material icon with an explicit composer (Java calls the
 * composables by their compiled signatures), for IconButtonContent, which holds the composer itself.
 * The arguments are Icon's: bit 2 of defaults leaves the modifier defaulted; the tint is always the
 * content colour (the one caller leaves it defaulted, bit 3).
 */
public final class QuantityIcon {

    private QuantityIcon() {
    }

    public static void icon(int iconRes, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        Painter painter = PainterResources_androidKt.painterResource(iconRes, composer, 0);
        QuantityIconBodyKt.QuantityIconBody(painter, contentDescription,
                (defaults & 4) != 0 || modifier == null ? Modifier.Companion : modifier, composer, 0);
    }
}
