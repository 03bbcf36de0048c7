package app.reserve.route

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.reserve.route.RouteAdapter.RouteItemType

/**
 * A row of the route list; its [type] picks the holder in RouteAdapter.
 */
abstract class RouteListItem(val type: RouteItemType)

/**
 * A route list holder that binds one row.
 */
abstract class BaseRouteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: RouteListItem)
}

/**
 * The route list adapter as the route picker sees it.
 */
interface RouteAdapterContract
