/*
 * Wraps a reservable route model as a ROUTE list item. Equality and hash follow only the model, so
 * two wrappers of equal models compare equal.
 */
package app.reserve.route

import co.zenbevo.android.lib.reservations_api.model.ReservableRouteModel
import app.reserve.route.RouteAdapter.RouteItemType

class RouteItem(val model: ReservableRouteModel) :
    RouteListItem(RouteItemType.ROUTE) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteItem) return false
        return model == other.model
    }

    override fun hashCode(): Int = model.hashCode()

    override fun toString(): String = "Route(model=$model)"
}
