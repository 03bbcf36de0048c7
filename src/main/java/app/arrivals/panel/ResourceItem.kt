/*
 * Row for a resource of a route at a stop, carrying route colors and counts of available units
 * against capacity, both annotated as non-negative.
 */
package app.arrivals.panel

import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import co.zenbevo.android.lib.transit_api.model.TransitStopResourceType

data class ResourceItem(
    override val id: String, val type: TransitStopResourceType, val routeName: String,
    @ColorInt val routeColor: Int, @ColorInt val routeTextColor: Int,
    @IntRange(from = 0) val available: Int, @IntRange(from = 0) val capacity: Int,
) : ArrivalItem() {
    /**
     * Prints capacity before available, unlike the order of the constructor.
     */
    override fun toString(): String =
        "Resource(id=$id, type=$type, routeName=$routeName, routeColor=$routeColor, " +
            "routeTextColor=$routeTextColor, capacity=$capacity, available=$available)"
}
