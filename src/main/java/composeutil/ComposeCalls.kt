package composeutil

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * The steps a compiled Column or Row takes around the layout node it emits, for the decompiled
 * composables that emit their nodes by hand with their own composer.
 */
object ComposeCalls {
    /**
     * Runs the node's modifier [materializer] in its [updater] scope (flags [changed]), then opens
     * the replaceable group [key] that holds the layout's content.
     */
    @JvmStatic
    fun materializeAndStartGroup(changed: Int, materializer: ComposableLambda, updater: Any?, composer: Composer, key: Int) {
        materializer.invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }

    /**
     * Closes the groups a layout opened around its node, innermost first: a true flag ends the
     * node itself, a false one a replaceable group.
     */
    @JvmStatic
    fun endNodeGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        for (node in booleanArrayOf(first, second, third, fourth)) {
            if (node) composer.endNode() else composer.endReplaceableGroup()
        }
    }

    /** [endNodeGroups], then ends the composable's restart group: its scope, null when nothing was read. */
    @JvmStatic
    fun endNodeGroupsAndRestartGroup(
        composer: Composer,
        first: Boolean,
        second: Boolean,
        third: Boolean,
        fourth: Boolean,
    ): ScopeUpdateScope? {
        endNodeGroups(composer, first, second, third, fourth)
        return composer.endRestartGroup()
    }

    /** [modifier] (or the empty chain) with a background of [color] (a packed Color value) in [shape]. */
    @JvmStatic
    fun background(modifier: Modifier?, color: Long, shape: Shape): Modifier =
        (modifier ?: Modifier).background(Color(color.toULong()), shape)
}
