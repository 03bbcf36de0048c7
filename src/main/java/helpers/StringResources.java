package helpers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/**
 * Compose's stringResource with an explicit composer (its compiled signature), for the decompiled
 * composables that hold the composer themselves.
 */
public final class StringResources {

    private StringResources() {
    }

    public static String stringResource(Composer composer, int resId) {
        return StringResources_androidKt.stringResource(resId, composer, 0);
    }
}
