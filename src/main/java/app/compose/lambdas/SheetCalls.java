package app.compose.lambdas;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.LinkButtonContentKt;

/**
 * The composables ContentRenderer's sheets and list call with their composer (their compiled
 * signatures, arguments in their order, with the callers' changed flags and default masks).
 */
public final class SheetCalls {
    private SheetCalls() {
    }

    /** Material's Icon with a painter; the tint is a packed colour (Icon's JVM name is mangled: through TintedIcon). */
    public static void icon(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        LinkButtonContentKt.TintedIcon(painter, contentDescription, modifier, tint, composer, 0);
    }

    /** Material's IconButton; the click runs [onClick], whatever it returns. */
    @SuppressWarnings("unchecked")
    public static void iconButton(Function0<?> onClick, Modifier modifier, boolean enabled,
            MutableInteractionSource interactionSource, Object content, Composer composer, int changed, int defaults) {
        IconButtonKt.IconButton(() -> {
            onClick.invoke();
            return Unit.INSTANCE;
        }, modifier, enabled, interactionSource, (Function2) content, composer, changed, defaults);
    }

    /** Foundation's LazyColumn. */
    @SuppressWarnings("unchecked")
    public static void lazyColumn(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Object content, Composer composer, int changed, int defaults) {
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment,
                flingBehavior, userScrollEnabled, (Function1) content, composer, changed, defaults);
    }
}
