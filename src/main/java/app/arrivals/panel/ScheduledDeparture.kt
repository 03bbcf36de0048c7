/*
 * Holds one scheduled departure or arrival row, with route colors and name, stop, direction,
 * service status, scheduled and real times, occupancy, and the watch and monitoring flags.
 * Although it is a data class, equals, hashCode and toString are written by hand over all nineteen
 * properties and replace the generated ones. A new property must be added to all three so that
 * equal items keep hashing alike.
 */
package app.arrivals.panel

import co.zenbevo.android.lib.transit_api.model.TransitStopDirectionModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import co.zenbevo.android.lib.transit_api.model.TransitStopServiceStatusModel
import travel.ticketless.app.ui.icons.TicketlessOccupancyLevel

/**
 * Colors are plain Ints, while direction, serviceStatus, realTime and the other nullable fields
 * may be absent. The id overrides a member of ArrivalItem.
 */
data class ScheduledDeparture(
    val routeColor: Int,
    val routeTextColor: Int,
    val direction: TransitStopDirectionModel?,
    val transitStop: TransitStopModel,
    val serviceStatus: TransitStopServiceStatusModel?,
    override val id: String,
    val routeName: String,
    val destination: String,
    val scheduledTime: String,
    val realTime: String?,
    val amenities: String?,
    val grouping: String?,
    val routeToken: String?,
    val vehicleId: String?,
    val predictedOccupancyLevel: TicketlessOccupancyLevel?,
    val supportsVehiclePositions: Boolean,
    val liveMonitoringAllowed: Boolean,
    val watching: Boolean,
    val isDeparture: Boolean
) : ArrivalItem() {

    /**
     * Two items are equal only when every property matches, including watching and
     * liveMonitoringAllowed. Toggling a watch on an item with the same id therefore gives an
     * unequal item. Check order does not change the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The type check rejects a SingleDeparture even when every value matches.
        if (other !is ScheduledDeparture) return false
        if (id != other.id) return false
        if (routeName != other.routeName) return false
        if (routeColor != other.routeColor) return false
        if (routeTextColor != other.routeTextColor) return false
        if (destination != other.destination) return false
        if (serviceStatus != other.serviceStatus) return false
        if (scheduledTime != other.scheduledTime) return false
        if (realTime != other.realTime) return false
        if (predictedOccupancyLevel != other.predictedOccupancyLevel) return false
        if (amenities != other.amenities) return false
        if (grouping != other.grouping) return false
        if (routeToken != other.routeToken) return false
        if (supportsVehiclePositions != other.supportsVehiclePositions) return false
        if (direction != other.direction) return false
        if (transitStop != other.transitStop) return false
        if (liveMonitoringAllowed != other.liveMonitoringAllowed) return false
        if (watching != other.watching) return false
        if (isDeparture != other.isDeparture) return false
        if (vehicleId != other.vehicleId) return false
        return true
    }

    /**
     * Folds each property that equals compares into result, in the same order, as result = 31 *
     * result + next. A nullable property adds 0 when it is null, so equal items always get equal
     * hashes.
     */
    override fun hashCode(): Int {
        // Worked step: if id hashes to 5 and routeName to 2, result after the next line is 31 * 5
        // + 2 = 157. Larger values wrap silently in Int arithmetic.
        var result = id.hashCode()
        result = 31 * result + routeName.hashCode()
        // An Int color is added as it stands, because an Int is its own hash.
        result = 31 * result + routeColor
        result = 31 * result + routeTextColor
        result = 31 * result + destination.hashCode()
        // A null serviceStatus adds 0, the same as a status whose hash is 0. equals still tells
        // the two apart.
        result = 31 * result + (serviceStatus?.hashCode() ?: 0)
        result = 31 * result + scheduledTime.hashCode()
        result = 31 * result + (realTime?.hashCode() ?: 0)
        result = 31 * result + (predictedOccupancyLevel?.hashCode() ?: 0)
        result = 31 * result + (amenities?.hashCode() ?: 0)
        result = 31 * result + (grouping?.hashCode() ?: 0)
        result = 31 * result + (routeToken?.hashCode() ?: 0)
        result = 31 * result + supportsVehiclePositions.hashCode()
        result = 31 * result + (direction?.hashCode() ?: 0)
        result = 31 * result + transitStop.hashCode()
        result = 31 * result + liveMonitoringAllowed.hashCode()
        result = 31 * result + watching.hashCode()
        result = 31 * result + isDeparture.hashCode()
        result = 31 * result + (vehicleId?.hashCode() ?: 0)
        return result
    }

    /**
     * The output begins with Scheduled instead of the class name and lists properties in equals
     * order, not constructor order.
     */
    override fun toString(): String =
        "Scheduled(id=$id, routeName=$routeName, routeColor=$routeColor, routeTextColor=$routeTextColor, " +
            "destination=$destination, serviceStatus=$serviceStatus, scheduledTime=$scheduledTime, " +
            "realTime=$realTime, predictedOccupancyLevel=$predictedOccupancyLevel, amenities=$amenities, " +
            "grouping=$grouping, routeToken=$routeToken, supportsVehiclePositions=$supportsVehiclePositions, " +
            "direction=$direction, transitStop=$transitStop, liveMonitoringAllowed=$liveMonitoringAllowed, " +
            "watching=$watching, isDeparture=$isDeparture, vehicleId=$vehicleId)"
}
