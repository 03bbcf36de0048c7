package menus

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu

/**
 * A popup menu's item clicks, by kind. Kind 13 is the arrival row's overflow menu: the watch item
 * runs [first], the track-next-stop item [second], any other item [third] (the row's stop calls).
 * Another kind throws.
 */
class MenuActionHandler(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : PopupMenu.OnMenuItemClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            13 -> {
                val action = when (item.itemId) {
                    2131363392 -> first
                    2131363473 -> second
                    else -> third
                } as () -> Any?
                action()
                return true
            }
            else -> throw IllegalStateException("MenuActionHandler kind $kind")
        }
    }
}
