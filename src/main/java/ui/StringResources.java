package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

/** String resources (Compose's stringResource) with an explicit composer. */
public final class StringResources {
    private StringResources() {
    }

    public static String string(Composer composer, int resId) {
        return StringResources_androidKt.stringResource(resId, composer, 0);
    }

    /** The resource's format string filled with [args]. */
    public static String format(int resId, Object[] args, Composer composer) {
        return StringResources_androidKt.stringResource(resId, args, composer, 0);
    }
}
