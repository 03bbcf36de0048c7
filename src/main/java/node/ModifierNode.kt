@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package node

import androidx.compose.ui.node.LookaheadDelegate
import androidx.compose.ui.node.NodeCoordinator
import ui.layout.DelegatingCoordinates

/**
 * A layout node's lookahead pass as seen from one of its coordinators (Compose UI's LookaheadDelegate):
 * its measured size, its coordinator, and positions as packed integer offsets (x high, y low).
 */
class ModifierNode(val delegate: LookaheadDelegate) {
    val width: Int
        get() = delegate.width

    val height: Int
        get() = delegate.height

    val coordinator: NodeCoordinator
        get() = delegate.coordinator

    /** Where the lookahead pass placed this node in its parent. */
    val position: Long
        get() = delegate.position.packedValue

    /** This node's lookahead coordinates. */
    val coordinates: DelegatingCoordinates
        get() = DelegatingCoordinates(this)

    /** This node's lookahead position in [ancestor], motion frame of reference included. */
    fun positionIn(ancestor: LookaheadDelegate): Long = delegate.positionIn(ancestor, false).packedValue

    fun positionIn(ancestor: ModifierNode): Long = positionIn(ancestor.delegate)

    override fun equals(other: Any?): Boolean = other is ModifierNode && other.delegate === delegate

    override fun hashCode(): Int = System.identityHashCode(delegate)
}
