package travel.nornerio.app.ui.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

/**
 * A refresh layout with an explicit composer, for the decompiled screens that hold the composer
 * themselves: the content (a composable in a BoxScope) with a progress indicator over its top while
 * refreshing, [indicatorOffset] dp down. A default bit set (bit 0: the modifier, bit 2: the offset)
 * leaves that argument to the layout: no modifier, no offset.
 */
public final class RefreshLayout {

    private RefreshLayout() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void refreshLayout(Modifier modifier, boolean refreshing, int indicatorOffset, Object content,
            Composer composer, int changed, int defaults) {
        Modifier layoutModifier = (defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier;
        int offset = (defaults & 4) != 0 ? 0 : indicatorOffset;
        RefreshLayoutContentKt.RefreshLayoutContent(layoutModifier, refreshing, offset, (Function3) content, composer, 0);
    }
}
