package model

import co.zenbevo.android.lib.dvd.model.VehicleDisplayType
import co.zenbevo.android.lib.location.LocationModel
import java.time.ZonedDateTime
import vehicles.Vehicle

/**
 * A live vehicle as the vehicle marker tasks (nornerio ui/googleMap/manager) hold it: the [vehicle]
 * the map shows, with its trip and speed (the display model's tripId and position speed) and whether
 * it is the selected one (null while nothing is selected).
 *
 * Equal by id, so one vehicle keys one marker across batches: the tasks diff a batch against their
 * cache by this equality, and UpdateMarkerTask compares the fields to skip an unchanged marker.
 */
class VehicleMarker(
    val vehicle: Vehicle,
    val trip: String? = null,
    val speed: Double? = null,
    val selected: Boolean? = null,
) {
    val id: String get() = vehicle.id
    val name: String? get() = vehicle.name
    val type: VehicleDisplayType get() = vehicle.displayType
    /** Whether its position is reported in real time (null: not known). */
    val status: Boolean? get() = vehicle.isRealTime
    val route: String? get() = vehicle.routeName
    val location: LocationModel get() = vehicle.location
    val heading: Double? get() = vehicle.bearing
    /** When its position was reported. */
    val updated: ZonedDateTime get() = vehicle.timestamp

    override fun equals(other: Any?): Boolean = this === other || (other is VehicleMarker && id == other.id)

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "VehicleMarker(vehicle=$vehicle, trip=$trip, speed=$speed, selected=$selected)"
}
