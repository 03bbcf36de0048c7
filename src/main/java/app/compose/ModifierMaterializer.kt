@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose

import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode

/**
 * The content a layout's node runs first, in its updater scope: it materializes [modifier] in the
 * composition (its composed modifiers and the locals they read) and sets it on the node, as
 * Compose's inline Layout does for the node it emits.
 */
fun modifierMaterializerOf(modifier: Modifier): ComposableLambda =
    composableLambdaInstance(-1586257396, true, ModifierMaterializer(modifier))

/** One materialization of [modifier] onto the node being emitted. */
class ModifierMaterializer(private val modifier: Modifier) :
    (Any?, androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(updater: Any?, composer: androidx.compose.runtime.Composer, changed: Int) {
        val materialized = composer.materialize(modifier)
        composer.startReplaceableGroup(509942095)
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        composer.endReplaceableGroup()
    }
}
