package app.scroll

import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.ui.geometry.Offset

/** The state a [ScrollableNode] drags (Compose foundation's DraggableState). */
typealias TicketAccount = DraggableState

/** The scope the node holds while no drag runs: deltas go nowhere. */
object NoOpDragScope : DragScope {
    override fun dragBy(pixels: Float) {}
}

/** How a pointer movement maps to the node's axis: the movement along it and across it. */
enum class AppBarBinding {
    Horizontal {
        override fun mainAxisDelta(offset: Offset): Float = offset.x
        override fun crossAxisDelta(offset: Offset): Float = offset.y
    },
    Vertical {
        override fun mainAxisDelta(offset: Offset): Float = offset.y
        override fun crossAxisDelta(offset: Offset): Float = offset.x
    };

    abstract fun mainAxisDelta(offset: Offset): Float

    abstract fun crossAxisDelta(offset: Offset): Float
}

/**
 * The node's own drag scope: a pointer movement is taken along the node's axis (reversed when the node
 * runs in reverse) and handed to the scope of the drag that runs, [ScrollableNode.bringIntoViewSpec].
 */
class OperatorListState(private val node: ScrollableNode) {
    fun dragBy(pixels: Offset) {
        val delta = node.orientationConverter.mainAxisDelta(pixels)
        node.bringIntoViewSpec.dragBy(if (node.reverse) -delta else delta)
    }
}
