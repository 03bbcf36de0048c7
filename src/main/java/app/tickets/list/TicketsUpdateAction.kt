/*
 * No-argument callback that repeats a scroll request on the fragment with the count, header text
 * and subtitle captured at construction.
 */
package app.tickets.list

import functions.ZeroArgFunction
import travel.nornerio.app.activities.main.tickets.wallet.ticketList.TicketListFragment

class TicketsUpdateAction(val fragment: TicketListFragment,
                          val headerText: String,
                          val subtitle: String,
                          val count: Int
) :ZeroArgFunction<Unit>{
    override fun invoke() {
        fragment.scrollToPositionOrDefer(count, headerText, subtitle)
    }
}
