package app.tasks

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import travel.nornerio.app.R

/**
 * A popup menu's item handler. Kind 24 is the stop-call row's overflow menu: "show on map" runs
 * [first], "live departures" runs [second]; another item is not handled.
 */
class RoomQuery(val first: () -> Any?, val kind: Int, val second: () -> Any?) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean = when (kind) {
        24 -> when (item.itemId) {
            R.id.overflow_menu_click_listener -> { first(); true }
            R.id.stop_call_show_rti -> { second(); true }
            else -> false
        }
        else -> throw IllegalStateException("RoomQuery kind $kind")
    }
}
