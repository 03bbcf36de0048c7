/*
 * Lets Java code that holds a Composer draw Compose's Spacer with a given modifier.
 */
package widgets;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Compose's Spacer with an explicit composer. */
public final class Spacers {
    private Spacers() {
    }

    public static void spacer(Composer composer, Modifier modifier) {
        // The trailing 0 passes no change flags for the modifier.
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
