package mobileactions

import travel.ticketless.app.activities.main.tickets.wallet.ticketList.inbox.NornerioTicket

/**
 * Tests on one wallet ticket for the mobile ticket update, one per [kind]: 28 whether the ticket
 * needs nothing (its status is NONE).
 */
class MobileTicketCallbacks(private val kind: Int) : (NornerioTicket) -> Boolean {
    override fun invoke(ticket: NornerioTicket): Boolean = when (kind) {
        28 -> ticket.getStatus() == NornerioTicket.TicketStatus.NONE
        else -> throw IllegalArgumentException("MobileTicketCallbacks kind $kind")
    }
}
