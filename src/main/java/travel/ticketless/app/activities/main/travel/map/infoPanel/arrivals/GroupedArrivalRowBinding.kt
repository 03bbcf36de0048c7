package travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals

import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import travel.ticketless.app.ui.views.RouteLozengeView

/**
 * The views of a grouped arrival row, as [GroupedViewHolder] looks them up: the watching banner
 * (Compose), occupancy and real-time icons, the destination, time and further-arrivals texts and
 * the route lozenge.
 */
class GroupedArrivalRowBinding(
    private val root: ConstraintLayout,
    val containerMonitoring: ComposeView,
    val imageOccupancy: ImageView,
    val imageRti: ImageView,
    val subtitle: TextView,
    val title: TextView,
    val caption: TextView,
    val footer: RouteLozengeView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root
}
