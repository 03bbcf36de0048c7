package app.ui.dialog;

import androidx.compose.runtime.Composer;

import app.util2.SerialUtils;

/**
 * Reads a string resource through the composable getString with an explicit composer (its compiled
 * signature), for the dialog's content lambdas, which hold the composer themselves.
 */
public final class DialogStrings {

    private DialogStrings() {
    }

    public static String get(int resId, Composer composer) {
        return SerialUtils.getString(resId, composer, 0);
    }

    /** The string resource formatted with [arg] (the composable app.util2.getStringWithArgs). */
    public static String withArgs(int resId, Object arg, Composer composer) {
        return SerialUtils.getStringWithArgs(resId, new Object[] {arg}, composer, 0);
    }
}
