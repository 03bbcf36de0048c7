package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.error.ErrorModel;
import app.util2.ErrorComposables;
import app.util2.ErrorComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The error view in place of a list's content (app.util2's ErrorView) with an explicit composer.
 * Bit 0 of [defaults] leaves the modifier at its default, bit 2 the retry (the view's button does nothing);
 * with bit 2 clear the button runs [onRetry].
 */
public final class ErrorViews {
    private ErrorViews() {
    }

    public static void errorView(Modifier modifier, ErrorModel model, Object onRetry, Composer composer, int changed, int defaults) {
        Modifier viewModifier = (defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier;
        if ((defaults & 4) == 0) {
            ErrorComposables.INSTANCE.ErrorCard(viewModifier, model, (Function0<Unit>) onRetry, composer, 0, 0);
        } else {
            ErrorComposablesKt.ErrorView(model, viewModifier, composer, 0, 0);
        }
    }
}
