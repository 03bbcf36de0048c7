package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.error.ErrorModel;
import app.util2.ErrorComposablesKt;

/**
 * The error view in place of a list's content (app.util2's ErrorView) with an explicit composer.
 * Bit 0 of [defaults] leaves the modifier at its default, bit 2 the retry (the view's button does nothing).
 */
public final class ErrorViews {
    private ErrorViews() {
    }

    public static void errorView(Modifier modifier, ErrorModel model, Object onRetry, Composer composer, int changed, int defaults) {
        Modifier viewModifier = (defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier;
        ErrorComposablesKt.ErrorView(model, viewModifier, composer, 0, 0);
    }
}
