package app.util2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Calls the composable Gf128Utils.IconSwitchRow with an explicit composer and its changed flags
 * (its compiled signature; every argument given, so no defaults), for its restart lambda
 * (compose.IconCheckbox), whose caller holds the composer itself.
 */
public final class IconSwitchRowComposer {

    private IconSwitchRowComposer() {
    }

    public static void call(Modifier modifier, Painter icon, String text, boolean checked, boolean enabled,
            Function1<? super Boolean, Unit> onCheckedChange, Composer composer, int changed) {
        Gf128Utils.IconSwitchRow(modifier, icon, text, checked, enabled, onCheckedChange, composer, changed, 0);
    }
}
