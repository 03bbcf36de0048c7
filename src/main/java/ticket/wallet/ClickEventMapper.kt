/*
 * Maps a tap on a ticket row to an event for the row's ticket: kind 0 yields `Primary`, and any
 * other kind yields `WarningAction`.
 */
package ticket.wallet

import io.reactivex.rxjava3.functions.Function
import wallet.Primary
import wallet.TicketProvider
import wallet.WarningAction

class ClickEventMapper(val owner: TicketViewHolder, val kind: Int) : Function<Any, TicketProvider> {

    override fun apply(t: Any): TicketProvider = when(kind) {
        0 -> Primary(owner.ticket)
        else -> WarningAction(owner.ticket)
    }

}
