package app.vehicle2

import travel.ticketless.app.ui.icons.TicketlessOccupancyLevel

/**
 * Carries live route, colours, destination and occupancy for a vehicle, flagging stale data.
 */
data class VehicleRealTime(
    val route: String?,
    val routeColor: Int?,
    val routeTextColor: Int?,
    val destination: String?,
    val occupancy: TicketlessOccupancyLevel?,
    val isStale: Boolean
)
