package travel.nornerio.app.ui.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;
import travel.ticketless.app.ui.composable.ProgressBarKt;

/**
 * Calls the composable ticketless ProgressBar with an explicit composer (its compiled signature),
 * for callers that hold the composer themselves.
 */
public final class ProgressBarCalls {

    private ProgressBarCalls() {
    }

    @SuppressWarnings("unchecked")
    public static void progressBar(Modifier modifier, boolean loading, int max, Object content, Composer composer,
            int changed, int defaults) {
        ProgressBarKt.ProgressBar(modifier, loading, max, (Function3) content, composer, changed, defaults);
    }
}
