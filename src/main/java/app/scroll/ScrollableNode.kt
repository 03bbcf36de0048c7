package app.scroll

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.a_2
import androidx.compose.foundation.gestures.f_2
import androidx.compose.foundation.gestures.g_2
import app.interaction.InteractionTracker
import app.misc.ContentSlot
import app.misc.ZeroArgFunction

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
) : a_2(canScroll, enabled, reverseDirection, bringIntoViewSpec, flingBehavior, interactionSource, overscrollEffect) {
    var state: TicketAccount = state

    var orientation: Orientation = orientation

    var bringIntoViewSpec: CustomLocationSelection = g_2.a

    val nestedScrollConnection = OperatorListState(this)

    val orientationConverter: AppBarBinding = if (this.orientation == Orientation.Vertical) f_2.b else f_2.a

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
        // Only changes to state, orientation, enabled and overscrollEffect raise the flag. The
        // other fields are replaced without forcing a reset.
        if (this.state != state) {
            this.state = state
            shouldInvalidateDrawCache = true
        }
        E0 = canScroll
        if (this.orientation != orientation) {
            this.orientation = orientation
            shouldInvalidateDrawCache = true
        }
        if (F0 != enabled) {
            F0 = enabled
            // Disabling also calls D0 before the reset below. Re-enabling does not call it.
            if (!enabled) {
                D0()
            }
            shouldInvalidateDrawCache = true
        }
        // A new reverseDirection calls D0 before the stored value is swapped, and does not raise
        // the flag on its own.
        if (G0 != reverseDirection) {
            D0()
            G0 = reverseDirection
        }
        H0 = bringIntoViewSpec
        I0 = flingBehavior
        J0 = interactionSource
        if (K0 != overscrollEffect) {
            K0 = overscrollEffect
            shouldInvalidateDrawCache = true
        }
        // The reset runs at most once per call, however many fields changed.
        if (shouldInvalidateDrawCache) {
            P0.B0()
        }
    }
}
