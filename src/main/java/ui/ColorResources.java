package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

/** A colour resource's colour (Compose's colorResource, as its packed value) with an explicit composer. */
public final class ColorResources {
    private ColorResources() {
    }

    public static long colorOf(Composer composer, int resId) {
        return ColorResources_androidKt.colorResource(resId, composer, 0);
    }
}
