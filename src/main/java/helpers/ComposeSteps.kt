@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package helpers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.node.ComposeUiNode
import runtime.SkipUpdater

/** The steps a hand-emitted layout node takes around its content. */
object ComposeSteps {
    /**
     * Runs the node's modifier [materializer] (materializerOf) with the [updater]'s composer and
     * [changed], then opens the content's group under [key].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun startContent(changed: Int, materializer: Any, updater: SkipUpdater, composer: Composer, key: Int) {
        (materializer as Function3<Any?, Any?, Any?, Any?>).invoke(
            SkippableUpdater<ComposeUiNode>(updater.composer), composer, changed
        )
        composer.startReplaceableGroup(key)
    }

    /** Closes four groups in order: a node's (endNode) where the flag is true, else a replaceable group. */
    @JvmStatic
    fun closeGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean, fourth: Boolean) {
        for (node in booleanArrayOf(first, second, third, fourth)) {
            if (node) composer.endNode() else composer.endReplaceableGroup()
        }
    }
}
