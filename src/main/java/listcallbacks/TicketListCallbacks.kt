package listcallbacks

import travel.ticketless.app.activities.main.tickets.wallet.ticketList.inbox.NornerioTicket

/**
 * The wallet tickets of one status, read from [tickets] each time it is asked, one status per
 * [kind]: 9 partial, 10 queued, 11 expired (guess: the order of the inbox update's lists).
 */
class TicketListCallbacks(private val tickets: List<*>, private val kind: Int) : () -> List<NornerioTicket> {
    override fun invoke(): List<NornerioTicket> {
        val status = when (kind) {
            9 -> NornerioTicket.TicketStatus.PARTIAL
            10 -> NornerioTicket.TicketStatus.QUEUED
            11 -> NornerioTicket.TicketStatus.EXPIRED
            else -> throw IllegalArgumentException("TicketListCallbacks kind $kind")
        }
        return tickets.filterIsInstance<NornerioTicket>().filter { it.getStatus() == status }
    }
}
