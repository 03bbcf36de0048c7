package travel.ticketless.app.ui.panel

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Tells [listener] whether the panel of [fragment] is expanded each time its sheet settles in a
 * state (DispatchingLambda kind 23 registers it on the sheet); dragging and settling are not reported.
 */
class PanelListener(
    val listener: (Boolean?) -> Unit,
    val fragment: BottomPanelFragment,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        val state = BottomPanelFragment.stateOf(newState) ?: return
        listener(state == BottomPanelFragment.State.Expanded)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
