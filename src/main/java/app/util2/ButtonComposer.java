package app.util2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/**
 * Calls the composable QuantityButton with an explicit composer and its changed flags (its compiled
 * signature), for ButtonComposable.content, whose caller holds the composer itself.
 */
public final class ButtonComposer {

    private ButtonComposer() {
    }

    public static void call(boolean enabled, boolean selected, Function0<Object> onClick, Composer composer, int changed) {
        ButtonComposableKt.QuantityButton(enabled, selected, onClick, composer, changed);
    }
}
