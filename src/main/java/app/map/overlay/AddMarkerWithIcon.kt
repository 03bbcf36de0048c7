package app.map.overlay

import app.map.icon.MarkerIcon
import app.model.Vehicle

class AddMarkerWithIcon(
    val marker: Vehicle,
    val icon: MarkerIcon,
) : MarkerAction() {

    /** The vehicle the marker shows (the vehicles layer's name for [marker]'s vehicle). */
    val vehicle: vehicles.Vehicle get() = marker.vehicle

    /** The vehicles layer's action for [vehicle], with nothing selected. */
    constructor(vehicle: vehicles.Vehicle, icon: MarkerIcon) : this(Vehicle(vehicle), icon)

    /**
     * Equal only if both the vehicle and the icon match. An icon change yields an unequal action.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddMarkerWithIcon) return false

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
        return "Add(marker=$marker, icon=$icon)"
    }
}
