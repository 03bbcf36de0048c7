/*
 * Builds and shows a themed popup menu anchored to the clicked view, inflating a menu resource
 * into it and enabling one item only when the adapter's selection is not disabled and removal is
 * not allowed. Menu clicks go to a RoomQuery built from the two navigation callbacks.
 */
package app.stopcalls

import android.view.View
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.view.menu.MenuBuilder
import app.tasks.RoomQuery
import androidx.appcompat.widget.PopupMenu
import app.util2.PrimitiveSetBuilder

internal class OverflowMenuClickListener(
        val presenter: StopCallsAdapter,
        val canRemove: Boolean,
        val onShowOnMapClick: () -> Any?,
        val onShowRtiClick: () -> Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = ContextThemeWrapper(view.context, 2132084040)
        val menu = PopupMenu(context, view)
        val inflater = SupportMenuInflater(context)
        // The resource is inflated straight into the popup's own menu, so the items show without
        // being copied.
        val menuBuilder = menu.menu as MenuBuilder
        inflater.inflate(2131689477, menuBuilder)
        menuBuilder.findItem(2131363068)?.let {
            it.isEnabled = (
                    !presenter.selectionDisabled && !canRemove)
        }
        menu.setForceShowIcon(true)

        // Both callbacks must be StopCallNavigationAction instances, or these casts throw
        // ClassCastException.
        menu.setOnMenuItemClickListener(RoomQuery(onShowOnMapClick as StopCallNavigationAction, 24,
                onShowRtiClick as StopCallNavigationAction))
        menu.show()
    }
}
