/*
 * Holds a single departure or arrival row with the same nineteen properties as ScheduledDeparture.
 * Destination, routeName, the two times, routeToken and grouping come in a different constructor
 * order. As a plain class it gets no generated members, so equals, hashCode and toString are
 * written by hand. Each of them must be kept in step with the property list so that equal items
 * hash alike.
 */
package app.arrivals.panel

import co.zenbevo.android.lib.transit_api.model.TransitStopDirectionModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import co.zenbevo.android.lib.transit_api.model.TransitStopServiceStatusModel
import travel.ticketless.app.ui.icons.TicketlessOccupancyLevel

/**
 * Without copy or component functions, changing one field means calling the constructor again with
 * all nineteen arguments, in this order.
 */
class SingleDeparture(
    val routeColor: Int,
    val routeTextColor: Int,
    val direction: TransitStopDirectionModel?,
    val transitStop: TransitStopModel,
    val serviceStatus: TransitStopServiceStatusModel?,
    override val id: String,
    val destination: String,
    val routeName: String,
    val realTime: String?,
    val scheduledTime: String,
    val amenities: String?,
    val routeToken: String?,
    val grouping: String?,
    val vehicleId: String?,
    val predictedOccupancyLevel: TicketlessOccupancyLevel?,
    val supportsVehiclePositions: Boolean,
    val liveMonitoringAllowed: Boolean,
    val watching: Boolean,
    val isDeparture: Boolean
) : ArrivalItem() {

    /**
     * Returns true at once for the same instance. Otherwise it compares every property, including
     * watching and liveMonitoringAllowed, so toggling a watch on the same id gives an unequal
     * item. A ScheduledDeparture with identical values is never equal to this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleDeparture) return false
        if (id != other.id) return false
        if (destination != other.destination) return false
        if (routeName != other.routeName) return false
        if (routeColor != other.routeColor) return false
        if (routeTextColor != other.routeTextColor) return false
        if (realTime != other.realTime) return false
        if (scheduledTime != other.scheduledTime) return false
        if (predictedOccupancyLevel != other.predictedOccupancyLevel) return false
        if (amenities != other.amenities) return false
        if (routeToken != other.routeToken) return false
        if (supportsVehiclePositions != other.supportsVehiclePositions) return false
        if (direction != other.direction) return false
        if (grouping != other.grouping) return false
        if (transitStop != other.transitStop) return false
        if (serviceStatus != other.serviceStatus) return false
        if (liveMonitoringAllowed != other.liveMonitoringAllowed) return false
        if (watching != other.watching) return false
        if (isDeparture != other.isDeparture) return false
        if (vehicleId != other.vehicleId) return false
        return true
    }

    /**
     * Combines the same nineteen properties that equals checks, in the same order, as result = 31
     * * result + next. A null field adds 0.
     */
    override fun hashCode(): Int {
        // Worked step: if id hashes to 1 and destination to 3, result is 31 * 1 + 3 = 34 before
        // routeName is folded in. Overflow wraps silently.
        var result = id.hashCode()
        result = 31 * result + destination.hashCode()
        result = 31 * result + routeName.hashCode()
        result = 31 * result + routeColor
        result = 31 * result + routeTextColor
        result = 31 * result + (realTime?.hashCode() ?: 0)
        result = 31 * result + scheduledTime.hashCode()
        result = 31 * result + (predictedOccupancyLevel?.hashCode() ?: 0)
        result = 31 * result + (amenities?.hashCode() ?: 0)
        result = 31 * result + (routeToken?.hashCode() ?: 0)
        result = 31 * result + supportsVehiclePositions.hashCode()
        result = 31 * result + (direction?.hashCode() ?: 0)
        result = 31 * result + (grouping?.hashCode() ?: 0)
        result = 31 * result + transitStop.hashCode()
        result = 31 * result + (serviceStatus?.hashCode() ?: 0)
        result = 31 * result + liveMonitoringAllowed.hashCode()
        result = 31 * result + watching.hashCode()
        result = 31 * result + isDeparture.hashCode()
        result = 31 * result + (vehicleId?.hashCode() ?: 0)
        return result
    }

    /**
     * The output is labelled Single and lists the properties in equals order.
     */
    override fun toString(): String =
        "Single(id=$id, destination=$destination, routeName=$routeName, routeColor=$routeColor, " +
            "routeTextColor=$routeTextColor, realTime=$realTime, scheduledTime=$scheduledTime, " +
            "predictedOccupancyLevel=$predictedOccupancyLevel, amenities=$amenities, routeToken=$routeToken, " +
            "supportsVehiclePositions=$supportsVehiclePositions, direction=$direction, grouping=$grouping, " +
            "transitStop=$transitStop, serviceStatus=$serviceStatus, liveMonitoringAllowed=$liveMonitoringAllowed, " +
            "watching=$watching, isDeparture=$isDeparture, vehicleId=$vehicleId)"
}
