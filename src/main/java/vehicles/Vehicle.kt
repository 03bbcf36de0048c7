package vehicles

import co.zenbevo.android.lib.dvd.model.VehicleDisplayType
import co.zenbevo.android.lib.location.LocationModel
import com.google.android.gms.maps.model.LatLng
import java.time.ZonedDateTime
import travel.ticketless.app.ui.icons.TicketlessOccupancyLevel

/**
 * A live vehicle as the map, the info panel and the vehicle details show it: where it is and
 * heading, its route and branding colours, its label and when its position was reported.
 */
data class Vehicle(
    val id: String,
    val name: String?,
    val location: LocationModel,
    val bearing: Double?,
    val displayType: VehicleDisplayType,
    val routeName: String?,
    val primaryColorHex: String?,
    val secondaryColorHex: String?,
    val destination: String?,
    val occupancy: TicketlessOccupancyLevel?,
    val label: String?,
    val showLabel: Boolean,
    val isRealTime: Boolean?,
    val timestamp: ZonedDateTime
) {
    val position: LatLng
        get() = LatLng(location.latitude, location.longitude)

    // The names the map's vehicle info window (RouteMarkerView) reads.
    /** The route's colour: the primary branding colour. */
    val routeColor: String? get() = primaryColorHex
    /** The text colour on the route's colour: the secondary branding colour. */
    val routeTextColor: String? get() = secondaryColorHex
    /** The line under the route name: the vehicle's label. */
    val description: String? get() = label
    /** The vehicle's id, as the map's vehicle filter compares it. */
    val vehicleId: String get() = id
    val vehicleDisplayType: VehicleDisplayType get() = displayType
    /** When the vehicle's position was reported. */
    val lastUpdated: ZonedDateTime get() = timestamp
}
