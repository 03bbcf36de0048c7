package inboxupdate

import linking.TicketsUpdate
import travel.nornerio.app.activities.main.tickets.wallet.WalletContract.TicketItem
import travel.ticketless.app.activities.main.tickets.wallet.ticketList.inbox.NornerioTicket

/**
 * The inbox's background update: reports each partial, queued and expired ticket with its status
 * name as the action (in that order), passing over tickets [isNone] or [isError] accepts (nothing
 * to do, or failed and left for the user). Guess: the inbox hands these states to its rows.
 */
class InboxTicketsUpdate(
    private val isNone: (NornerioTicket) -> Boolean,
    private val partial: () -> List<NornerioTicket>,
    private val queued: () -> List<NornerioTicket>,
    private val isError: (NornerioTicket) -> Boolean,
    private val expired: () -> List<NornerioTicket>
) : TicketsUpdate {
    override fun run(onTicketAction: (String, String) -> Unit) {
        for (item in partial() + queued() + expired()) {
            if (isNone(item) || isError(item)) continue
            val ticketId = (item as? TicketItem)?.ticket?.ticketId ?: continue
            onTicketAction(item.getStatus().name, ticketId)
        }
    }
}
