/*
 * Holds one arrival row for a route at a stop: display text and colors, real-time and scheduled
 * times, occupancy, amenities, direction and the stop itself, plus flags for vehicle positions,
 * live monitoring, watching and departure. As a data class, two rows are equal only when all
 * nineteen primary-constructor properties match. The secondary constructor only reorders the same
 * arguments into the primary one. InfoPanelAdapter's startArrivalMonitoring and
 * showNextStopTracking read the id, stop, route name, destination, departure flag and vehicle id
 * from it to build their click events.
 */
package app.arrivals.panel

import androidx.annotation.ColorInt
import co.zenbevo.android.lib.transit_api.model.TransitStopDirectionModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import co.zenbevo.android.lib.transit_api.model.TransitStopServiceStatusModel
import travel.ticketless.app.ui.icons.TicketlessOccupancyLevel

/**
 * A null vehicleId makes showNextStopTracking emit nothing. A null predictedOccupancyLevel makes
 * bindOccupancyLevel hide its icon view.
 */
data class GroupedArrivalItem(
    override val id: String,
    val destination: String,
    val routeName: String,
    @ColorInt val routeColor: Int,
    @ColorInt val routeTextColor: Int,
    val realTime: String?,
    val scheduledTime: String,
    val predictedOccupancyLevel: TicketlessOccupancyLevel?,
    val amenities: String?,
    val routeToken: String?,
    val supportsVehiclePositions: Boolean,
    val direction: TransitStopDirectionModel?,
    val additionalArrivals: String?,
    val transitStop: TransitStopModel,
    val serviceStatus: TransitStopServiceStatusModel?,
    val liveMonitoringAllowed: Boolean,
    val watching: Boolean,
    val isDeparture: Boolean,
    val vehicleId: String?,
) : ArrivalItem() {

    /** The same row built in the departure rows' argument order (as SingleDeparture takes them). */
    constructor(
        routeColor: Int,
        routeTextColor: Int,
        direction: TransitStopDirectionModel?,
        transitStop: TransitStopModel,
        serviceStatus: TransitStopServiceStatusModel?,
        id: String,
        destination: String,
        routeName: String,
        realTime: String?,
        scheduledTime: String,
        amenities: String?,
        routeToken: String?,
        additionalArrivals: String?,
        vehicleId: String?,
        predictedOccupancyLevel: TicketlessOccupancyLevel?,
        supportsVehiclePositions: Boolean,
        liveMonitoringAllowed: Boolean,
        watching: Boolean,
        isDeparture: Boolean
    ) : this(
        id, destination, routeName, routeColor, routeTextColor, realTime, scheduledTime, predictedOccupancyLevel,
        amenities, routeToken, supportsVehiclePositions, direction, additionalArrivals, transitStop, serviceStatus,
        liveMonitoringAllowed, watching, isDeparture, vehicleId
    )
    /**
     * Replaces the generated data-class text: it is printed as Grouped and lists every property in
     * primary-constructor order.
     */
    override fun toString(): String =
        "Grouped(id=$id, destination=$destination, routeName=$routeName, routeColor=$routeColor, " +
            "routeTextColor=$routeTextColor, realTime=$realTime, scheduledTime=$scheduledTime, " +
            "predictedOccupancyLevel=$predictedOccupancyLevel, amenities=$amenities, routeToken=$routeToken, " +
            "supportsVehiclePositions=$supportsVehiclePositions, direction=$direction, " +
            "additionalArrivals=$additionalArrivals, transitStop=$transitStop, serviceStatus=$serviceStatus, " +
            "liveMonitoringAllowed=$liveMonitoringAllowed, watching=$watching, isDeparture=$isDeparture, " +
            "vehicleId=$vehicleId)"
}
