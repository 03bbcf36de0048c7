package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** A drawable resource's painter (Compose's painterResource) with an explicit composer. */
public final class PainterResources {
    private PainterResources() {
    }

    public static Painter painterOf(Composer composer, int resId) {
        return PainterResources_androidKt.painterResource(resId, composer, 0);
    }
}
