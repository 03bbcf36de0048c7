/*
 * Two-string callback that asks the fragment to scroll, passing the captured list's size along
 * with both strings.
 */
package app.tickets.list

import functions.BinaryFunction
import travel.nornerio.app.activities.main.tickets.wallet.WalletContract.TicketItem
import travel.nornerio.app.activities.main.tickets.wallet.ticketList.TicketListFragment

class TicketsRefreshAction(
        val fragment: TicketListFragment,
        val tickets: List<TicketItem>,
        val kind: Int
) : BinaryFunction<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
        when (kind) {
            // Both kinds make the same call with the same arguments.
            0 -> fragment.scrollToPositionOrDefer(tickets.size, p1, p2)
            else -> fragment.scrollToPositionOrDefer(tickets.size, p1, p2)
        }
    }
}
