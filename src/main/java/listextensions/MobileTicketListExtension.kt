package listextensions

import travel.ticketless.app.activities.main.tickets.wallet.ticketList.inbox.NornerioTicket
import travel.nornerio.app.activities.main.tickets.wallet.WalletContract.TicketItem

/**
 * The active list's background update for mobile tickets: reports each partial, queued and
 * expired ticket ([partial], [queued], [expired], read when the update runs) with its status name
 * as the action, passing over tickets [isNone] accepts (nothing to do). The inbox's update
 * (inboxupdate.InboxTicketsUpdate) in the form the active list builds it.
 */
class MobileTicketListExtension(
    private val isNone: (NornerioTicket) -> Boolean,
    private val partial: () -> List<NornerioTicket>,
    private val queued: () -> List<NornerioTicket>,
    private val expired: () -> List<NornerioTicket>
) : TicketListExtension {
    override fun run(onTicketAction: (String, String) -> Unit) {
        for (item in partial() + queued() + expired()) {
            if (isNone(item)) continue
            val ticketId = (item as? TicketItem)?.ticket?.ticketId ?: continue
            onTicketAction(item.getStatus().name, ticketId)
        }
    }
}
