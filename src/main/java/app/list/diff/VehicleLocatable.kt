/*
 * Pairs a vehicle display model with an optional distance as a diffable entry keyed by vehicle id,
 * with equality decided by vehicle, distance and selectable.
 */
package app.list.diff

import co.zenbevo.android.lib.dvd.model.VehicleDisplayModel

import travel.ticketless.app.ui.adapter.locatable.LocatableItemType

class VehicleLocatable constructor(
    val vehicle: VehicleDisplayModel,
    val distance: String?
) : DiffItem(LocatableItemType.VEHICLE) {
    /**
     * Fixed at false for every instance, so it never tells two entries apart.
     */
    val selectable = false
    override fun getId(): String = vehicle.vehicleId

    /**
     * Written by hand because this is not a data class; equals and hashCode use the same three
     * fields, so equal entries always get equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleLocatable) return false
        if (vehicle != other.vehicle) return false
        if (distance != other.distance) return false
        if (selectable != other.selectable) return false

        return true
    }

    override fun hashCode(): Int {
        var result = vehicle.hashCode()
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + selectable.hashCode()
        return result
    }

    override fun toString(): String {
        return "Vehicle(vehicle=$vehicle, distance=$distance, selectable=$selectable)"
    }
}
