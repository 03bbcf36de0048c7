package app.util3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Calls the composable IconButtonBody with an explicit composer and its changed/default flags (its
 * compiled signature), for IconButton's callers that hold the composer themselves.
 */
public final class IconButtonComposer {

    private IconButtonComposer() {
    }

    public static void call(Modifier modifier, Painter icon, String text, String contentDescription, boolean enabled,
            Function0<Unit> onClick, Composer composer, int changed, int defaults) {
        IconButtonKt.IconButtonBody(modifier, icon, text, contentDescription, enabled, onClick, composer, changed, defaults);
    }
}
