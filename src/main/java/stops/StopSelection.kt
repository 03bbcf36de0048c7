package stops

import travel.ticketless.app.ui.icons.TicketlessTransitIcon

/** An arrival the user chose to watch at a stop, kept while the panel asks to confirm it. */
data class StopSelection(
    val stopId: String,
    val arrivalId: String,
    val stopName: String,
    val isScheduled: Boolean,
    val isRealtime: Boolean,
    val transitIconType: TicketlessTransitIcon?,
)
