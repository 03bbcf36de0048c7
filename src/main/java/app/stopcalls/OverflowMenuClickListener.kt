package app.stopcalls

import android.view.View
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.view.d_2
import app.menu.MenuBuilder
import app.menu.MenuPopupHelper
import app.tasks.RoomQuery
import androidx.appcompat.widget.PopupMenu

/**
 * Builds a new popup on every click. Nothing is cached between clicks.
 */
class OverflowMenuClickListener(
        val presenter: StopCallsAdapter,
        val canRemove: Boolean,
        val onShowOnMapClick: () -> Any?,
        val onShowRtiClick: () -> Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = d_2(2132084040, view.context)
        val menu = PopupMenu(context, view)
        val inflater = SupportMenuInflater(context)
        val menuBuilder = menu.menu as MenuBuilder
        inflater.inflate(2131689477, menuBuilder)
        // Enabled only when selection is allowed and the item cannot be removed. A missing item is
        // skipped.
        menuBuilder.findItem(2131363068)?.let {
            it.isEnabled = (
                    !presenter.selectionDisabled && !canRemove)
        }
        val popupHelper = menu.popup as MenuPopupHelper
        // Icons are forced on both the helper and its popup, if the popup exists yet.
        popupHelper.mForceShowIcon = true
        popupHelper.mPopup?.setForceShowIcon(true)

        // Both callbacks must be StopCallNavigationAction instances, or this throws
        // ClassCastException.
        menu.callback = RoomQuery(onShowOnMapClick as StopCallNavigationAction, 24,
                onShowRtiClick as StopCallNavigationAction)
        // A popup that is already showing is left alone, so a second one is never opened.
        if (!popupHelper.isShowing) {
            if (popupHelper.mAnchorView == null) {
                throw IllegalStateException("MenuPopupHelper cannot be used without an anchor")
            }
            popupHelper.showPopup(0, 0, false, false)
        }
    }
}
