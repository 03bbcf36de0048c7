package app.util2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/**
 * A drawable resource's painter through Compose's painterResource with an explicit composer (its
 * compiled signature), for content lambdas that hold the composer themselves.
 */
public final class DrawableResources {

    private DrawableResources() {
    }

    public static Painter painterResource(Composer composer, int resId) {
        return PainterResources_androidKt.painterResource(resId, composer, 0);
    }
}
