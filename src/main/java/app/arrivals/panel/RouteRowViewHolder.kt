package app.arrivals.panel

import android.view.View
import android.widget.TextView
import travel.nornerio.app.R

/**
 * A stop resource's row in the arrivals panel (bikes or spaces of a route): the route name in its
 * colours and how many of the capacity are available.
 */
class RouteRowViewHolder(private val host: InfoPanelAdapter, view: View) : ArrivalViewHolder(view) {

    override fun bind(item: ArrivalItem) {
        val resource = item as ResourceItem
        itemView.requireViewById<TextView>(R.id.route_name).apply {
            text = resource.routeName
            setBackgroundColor(resource.routeColor)
            setTextColor(resource.routeTextColor)
        }
        itemView.requireViewById<TextView>(R.id.resource_availability).text =
            itemView.context.getString(R.string.resource_availability, resource.available, resource.capacity)
    }
}
