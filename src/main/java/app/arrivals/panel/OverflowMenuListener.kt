/*
 * Shows a themed popup menu for the view that was clicked. useCompactMenu picks which of two menu
 * layouts is inflated. The watch item is shown only if the owner allows watching routes and is
 * enabled only with a route name. The track item is shown only if the owner allows next-stop
 * tracking and is enabled by trackEnabled. Item clicks go to MenuActionHandler along with the
 * three callbacks.
 */
package app.arrivals.panel

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.widget.PopupMenu
import functions.ZeroArgFunction
import menus.MenuActionHandler

class OverflowMenuListener(
    private val useCompactMenu: Boolean,
    private val owner: ArrivalRowPresenter,
    private val routeName: String?,
    private val trackEnabled: Boolean,
    private val onWatchClick: ZeroArgFunction<Any?>,
    private val onTrackNextStopClick: ZeroArgFunction<Any?>,
    private val onStopCallsClick: ZeroArgFunction<Any?>
) : View.OnClickListener {

    override fun onClick(view: View) {
        val themedContext = ContextThemeWrapper(view.context, 2132084040)
        val popup = PopupMenu(themedContext, view)
        val inflater = SupportMenuInflater(themedContext)
        val menuRes = when (useCompactMenu) {
            true -> 2131689474
            false -> 2131689473
        }
        val menu = popup.menu
        inflater.inflate(menuRes, menu)
        val watchItem = menu.findItem(2131363392)
        // findItem returns null when the inflated layout lacks an item, so each item is adjusted
        // only if present.
        if (watchItem != null) {
            watchItem.setVisible(owner.canWatchRoute())
            watchItem.setEnabled(routeName != null)
        }
        val trackItem = menu.findItem(2131363473)
        if (trackItem != null) {
            trackItem.setVisible(owner.canTrackNextStop())
            trackItem.setEnabled(trackEnabled)
        }
        // Icons are forced on because PopupMenu hides item icons by default.
        popup.setForceShowIcon(true)
        popup.setOnMenuItemClickListener(MenuActionHandler(onWatchClick, onTrackNextStopClick, onStopCallsClick, 13))
        popup.show()
    }
}
