/*
 * Wraps a callback as a modifier element whose equality and hash depend only on the callback, so
 * packedValue, initially packed from two Int.MIN_VALUE sizes, never affects comparisons.
 */
package ui.layout

import base.NodeElement
import common.packSize
import androidx.compose.ui.Modifier.Element as ModifierElement

class LambdaModifier(val block: (Any?) -> Unit) : NodeElement(), ModifierElement {
    var packedValue = packSize(Int.MIN_VALUE, Int.MIN_VALUE)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LambdaModifier) return false
        return block == other.block
    }

    override fun hashCode(): Int {
        return block.hashCode()
    }

}
