/*
 * Wraps a vehicle as a panel selection, titled by its id, positioned at its location and never
 * marked favourite.
 */
package app.infopanel

import co.zenbevo.android.lib.location.LocationModel
import vehicles.Vehicle

class VehicleListItem(val vehicle: Vehicle) : InfoPanelSelection() {

    override val title: String
        get() = vehicle.id
    override val location: LocationModel
        get() = vehicle.location
    override val favourite: Boolean
        get() = false

    /**
     * Equality and hash come from the vehicle alone.
     */
    override fun equals(other: Any?): Boolean {
        val otherItem = (other as? VehicleListItem)?.vehicle
        return this.vehicle == otherItem
    }

    override fun hashCode(): Int {
        return vehicle.hashCode()
    }

    override fun toString(): String {
        return "Vehicle(vehicle=" + vehicle + ")"
    }
}
