package travel.ticketless.app.ui.panel

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Runs [action] once [panel]'s sheet settles in [state], then stops listening (a transformation
 * deferred until the sheet gets there).
 */
class PendingStateCallback(
    private val panel: BottomPanelFragment,
    private val state: BottomPanelFragment.State,
    private val action: () -> Unit,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (BottomPanelFragment.stateOf(newState) == state) {
            panel.bottomSheetBehavior()?.removeBottomSheetCallback(this)
            action()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
