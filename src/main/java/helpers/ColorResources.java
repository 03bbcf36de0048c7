package helpers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

/**
 * Compose's colorResource with an explicit composer (its compiled signature), for the decompiled
 * composables that hold the composer themselves: the colour as its packed value (Color.value).
 */
public final class ColorResources {

    private ColorResources() {
    }

    public static long colorResource(Composer composer, int resId) {
        return ColorResources_androidKt.colorResource(resId, composer, 0);
    }
}
