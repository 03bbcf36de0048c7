/*
 * Turns a click on a row's secondary or warning-action button into an event for the row's ticket
 * read at click time: mode 0 gives Secondary, other modes WarningAction.
 */
package inbox

import io.reactivex.rxjava3.functions.Function
import wallet.Secondary
import wallet.TicketProvider
import wallet.WarningAction

class TicketSecondaryMapper(val owner: TicketViewHolder, val mode: Int) : Function<Unit, TicketProvider> {
    override fun apply(x: Unit): TicketProvider {
        return when (mode) {
            0 -> Secondary(owner.ticket)
            else -> WarningAction(owner.ticket)
        }
    }
}
