package app.compose;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;

/** Compose's rememberScrollState (initial position 0), called by its compiled signature with an explicit composer. */
public final class ScrollStates {

    private ScrollStates() {
    }

    public static ScrollState remember(Composer composer) {
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }
}
