package helpers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * Compose's painterResource with an explicit composer (its compiled signature), for the decompiled
 * composables that hold the composer themselves.
 */
public final class PainterResources {

    private PainterResources() {
    }

    public static Painter painterResource(Composer composer, int resId) {
        return PainterResources_androidKt.painterResource(resId, composer, 0);
    }
}
