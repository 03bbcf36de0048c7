package bindings

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import travel.nornerio.app.ui.views.PullToRefreshView

/**
 * The views every wallet ticket list (TicketListFragment) works on, whichever layout binding
 * holds them: the list, its status message and icon, and the pull-to-refresh header.
 */
interface JustWalletDebug : ViewBinding {
    val recyclerView: RecyclerView

    val messageView: TextView

    val iconView: ImageView

    val refreshView: PullToRefreshView

    /** The views a pull moves along with the list: the status message and icon. */
    val views: Collection<View>
}
