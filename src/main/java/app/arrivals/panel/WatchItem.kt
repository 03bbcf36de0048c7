package app.arrivals.panel

import travel.ticketless.app.ui.icons.TicketlessTransitIcon

/**
 * transitIconType comes last and has no default. Java therefore gets overloads that first omit
 * isDeparture, then both flags. Kotlin callers skipping the defaults must pass transitIconType by
 * name.
 */
data class WatchItem @JvmOverloads constructor(
    val stopId: String,
    val arrivalId: String?,
    val stopName: String?,
    val isScheduled: Boolean = false,
    val isDeparture: Boolean = false,
    val transitIconType: TicketlessTransitIcon?
) : ArrivalsState() {

    override fun toString(): String =
        "Watch(stopId=$stopId, arrivalId=$arrivalId, stopName=$stopName, isScheduled=$isScheduled, " +
            "isDeparture=$isDeparture, transitIconType=$transitIconType)"
}
