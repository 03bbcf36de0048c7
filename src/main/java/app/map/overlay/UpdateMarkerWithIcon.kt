package app.map.overlay

import app.map.icon.MarkerIcon
import app.model.Vehicle

class UpdateMarkerWithIcon(
    val marker: Vehicle,
    val icon: MarkerIcon,
) : MarkerAction() {

    /** The vehicle the marker shows (the vehicles layer's name for [marker]'s vehicle). */
    val vehicle: vehicles.Vehicle get() = marker.vehicle

    /** The vehicles layer's action for [vehicle], with nothing selected. */
    constructor(vehicle: vehicles.Vehicle, icon: MarkerIcon) : this(Vehicle(vehicle), icon)

    /**
     * Vehicle and icon must both match, and the hash combines them in that same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateMarkerWithIcon) return false

        if (marker != other.marker) return false
        if (icon != other.icon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = marker.hashCode()
        result = 31 * result + icon.hashCode()
        return result
    }

    override fun toString(): String {
        return "Update(marker=$marker, icon=$icon)"
    }
}
