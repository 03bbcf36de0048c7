/*
 * Drives scrolling from a drag gesture: each drag runs inside state.drag at user-input priority,
 * and every delta goes to nestedScrollConnection.dragBy. Start and stop callbacks are launched on
 * the node's coroutine scope, and only while the node is attached. The values passed as
 * bringIntoViewSpec, flingBehavior, interactionSource and overscrollEffect become
 * startImmediately, onDragStart, onDragStop and reverse, and reverseDirection becomes the
 * interaction source. updateNode compares each incoming value with the current one and, if state,
 * orientation, enabled or reverse changed, ends with one update call whose last argument is true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.scroll

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.MutatePriority
import app.interaction.InteractionTracker
import app.misc.ContentSlot
import app.misc.ZeroArgFunction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.launch
import androidx.compose.foundation.gestures.DragScope

class ScrollableNode(
    state: TicketAccount,
    canScroll: (Any) -> Any?,
    orientation: Orientation,
    enabled: Boolean,
    reverseDirection: InteractionTracker,
    bringIntoViewSpec: ZeroArgFunction,
    flingBehavior: ContentSlot?,
    interactionSource: ContentSlot?,
    overscrollEffect: Boolean
) : DragGestureNode({ canScroll(it) as Boolean }, enabled, reverseDirection, orientation) {
    var state: TicketAccount = state

    var orientation: Orientation = orientation

    // Replaced by the receiver scope of each state.drag call; it is NoOpDragScope until the first
    // drag.
    var bringIntoViewSpec: DragScope = NoOpDragScope

    val nestedScrollConnection = OperatorListState(this)

    // Fixed at construction from the initial orientation; updateNode does not recompute it.
    val orientationConverter: AppBarBinding = if (this.orientation == Orientation.Vertical) AppBarBinding.Vertical else AppBarBinding.Horizontal

    /** Whether a drag starts at once, without waiting for touch slop. */
    var startImmediately: ZeroArgFunction = bringIntoViewSpec

    /** Run when a drag starts, with its start position. */
    var onDragStart: ContentSlot? = flingBehavior

    /** Run when a drag stops, with its end velocity. */
    var onDragStop: ContentSlot? = interactionSource

    /** Whether deltas and velocities run against the pointer's direction. */
    var reverse: Boolean = overscrollEffect

    override suspend fun drag(forEachDelta: suspend ((dragDelta: DragEvent.DragDelta) -> Unit) -> Unit) {
        state.drag(MutatePriority.UserInput) {
            bringIntoViewSpec = this
            forEachDelta { dragDelta -> nestedScrollConnection.dragBy(dragDelta.delta) }
        }
    }

    override fun onDragStarted(startedPosition: Offset) {
        val onStarted = onDragStart
        // Copying the callback to a local keeps the launched coroutine on this callback even if
        // updateNode swaps it afterwards.
        if (!isAttached || onStarted == null) return
        coroutineScope.launch { onStarted(this, startedPosition) }
    }

    override fun onDragStopped(velocity: Velocity) {
        val onStopped = onDragStop
        if (!isAttached || onStopped == null) return
        // With reverse set, Velocity(0f, 300f) is reported as Velocity(0f, -300f).
        coroutineScope.launch { onStopped(this, if (reverse) velocity * -1f else velocity) }
    }

    override fun startDragImmediately(): Boolean = startImmediately()


    fun updateNode(
        state: TicketAccount,
        canScroll: (Any) -> Any?,
        orientation: Orientation,
        enabled: Boolean,
        reverseDirection: InteractionTracker,
        bringIntoViewSpec: ZeroArgFunction,
        flingBehavior: ContentSlot?,
        interactionSource: ContentSlot?,
        overscrollEffect: Boolean
    ) {
        // Set when a change requires the pointer input to be reset
        var shouldInvalidateDrawCache = false
        if (this.state != state) {
            this.state = state
            shouldInvalidateDrawCache = true
        }
        // Always re-wraps the new canScroll as canDrag, keeping the other settings; the
        // orientation passed here is still the old one.
        update({ canScroll(it) as Boolean }, this.enabled, this.interactionSource, this.orientation, false)
        if (this.orientation != orientation) {
            this.orientation = orientation
            shouldInvalidateDrawCache = true
        }
        if (this.enabled != enabled) {
            update(canDrag, enabled, this.interactionSource, this.orientation, false)
            if (!enabled) {
                disposeInteractionSource()
            }
            shouldInvalidateDrawCache = true
        }
        // The incoming reverseDirection is compared with the current interaction source, and the
        // old one is disposed before the new one is passed to update.
        if (this.interactionSource != reverseDirection) {
            disposeInteractionSource()
            update(canDrag, this.enabled, reverseDirection, this.orientation, false)
        }
        startImmediately = bringIntoViewSpec
        onDragStart = flingBehavior
        onDragStop = interactionSource
        if (reverse != overscrollEffect) {
            reverse = overscrollEffect
            shouldInvalidateDrawCache = true
        }
        // Several changes in one call still lead to only one reset, done with the new orientation.
        if (shouldInvalidateDrawCache) {
            update(canDrag, this.enabled, this.interactionSource, orientation, true)
        }
    }
}
