package ticketstatus

import co.zenbevo.android.lib.models_common.tickets.TicketModel
import java.time.Clock
import java.time.ZonedDateTime

object TicketStatus {
    /** Whether the ticket has been activated (or needs no activation) and has started. */
    fun isActive(ticket: TicketModel): Boolean = ticket.startTime != null

    /** Whether the ticket's expiry has passed on [clock]. */
    fun isExpired(ticket: TicketModel, clock: Clock): Boolean = ticket.expiry?.isBefore(ZonedDateTime.now(clock)) ?: false
}
