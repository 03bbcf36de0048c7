package app.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.ColorResources_androidKt;

/**
 * Reads a colour resource through Compose's colorResource with an explicit composer (its compiled
 * signature: the packed colour value), for the dialog's content lambdas.
 */
public final class DialogColors {

    private DialogColors() {
    }

    public static long get(int resId, Composer composer) {
        return ColorResources_androidKt.colorResource(resId, composer, 0);
    }
}
