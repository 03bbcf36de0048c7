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
}
