/*
 * Row holder for placeholder rows; bind does nothing, so the inflated layout shows unchanged.
 */
package app.reserve.route

import android.view.View

class PlaceholderViewHolder(view: View) : BaseRouteViewHolder(view) {
    override fun bind(item: RouteListItem) {}
}
