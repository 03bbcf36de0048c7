package app.list.diff

import android.view.View
import android.widget.TextView
import androidx.core.view.updatePadding
import app.view.clicks
import travel.ticketless.app.ui.views.PlaceRowView

/**
 * The locatable list's rows that have no holder of their own. Built with the row view alone it is
 * a group heading (tk_sdk_row_text, a text view); built with the adapter too it is a vehicle row
 * (a PlaceRowView), whose clicks go to the adapter's click stream as [VehicleItem].
 */
internal class TicketAccount private constructor(
    view: View,
    private val adapter: LocatableAdapter?
) : RowViewHolder(view) {

    constructor(view: View) : this(view, null)

    constructor(adapter: LocatableAdapter, view: View) : this(view, adapter)

    lateinit var vehicle: VehicleLocatable

    init {
        if (adapter != null) {
            // Wired once per holder; the click resolves to the vehicle bound at that moment.
            view.clicks().map { VehicleItem(vehicle) }.subscribe(adapter.clickStream)
        }
    }

    override fun bind(item: DiffItem) {
        if (adapter == null) {
            val heading = item as GroupHeadingItem
            (itemView as TextView).text = heading.title
            itemView.updatePadding(top = heading.topSpacing)
        } else {
            vehicle = item as VehicleLocatable
            val model = vehicle.vehicle
            val rowView = itemView as PlaceRowView
            // The route names the vehicle; the subtitle is where it is heading and how far it is.
            val title = model.routeName ?: model.vehicleDescription ?: model.vehicleRef ?: model.vehicleId
            val subtitle = listOfNotNull(model.destination, vehicle.distance).joinToString(", ")
            rowView.titleText = title
            rowView.subtitleText = subtitle
            rowView.contentDescription = if (subtitle.isEmpty()) title else "$title, $subtitle"
        }
    }
}
