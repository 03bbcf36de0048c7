package app.arrivals.panel

import travel.ticketless.app.ui.icons.TicketlessTransitIcon

/**
 * transitIconResource comes last and has no default. Java therefore gets overloads that first omit
 * isDeparture, then both flags. Kotlin callers skipping the defaults must pass transitIconResource
 * by name.
 */
data class WatchItem @JvmOverloads constructor(
    val stopId: String,
    val arrivalId: String?,
    val routeName: String?,
    val isGrouped: Boolean = false,
    val isDeparture: Boolean = false,
    val transitIconResource: TicketlessTransitIcon?
) : ArrivalsState() {

    override fun toString(): String =
        "Watch(stopId=$stopId, arrivalId=$arrivalId, stopName=$routeName, isScheduled=$isGrouped, " +
            "isDeparture=$isDeparture, transitIconType=$transitIconResource)"
}
