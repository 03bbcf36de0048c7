/*
 * Holds a request to remove one vehicle's marker, as a MarkerAction equal to another only when the
 * app.model.Vehicle values are equal; the secondary constructor wraps a vehicles.Vehicle first.
 */
package app.map.overlay

import app.model.Vehicle

class RemoveMarker(
    val marker: Vehicle,
) : MarkerAction() {

    /** The vehicles layer's removal of [vehicle]'s marker. */
    constructor(vehicle: vehicles.Vehicle) : this(Vehicle(vehicle))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoveMarker) return false

        if (marker != other.marker) return false

        return true
    }

    override fun hashCode(): Int {
        return marker.hashCode()
    }

    override fun toString(): String {
        return "Remove(marker=$marker)"
    }
}
