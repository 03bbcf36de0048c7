/*
 * Turns a click on a row's primary or warning button into an event for the row's ticket read at
 * click time: mode 0 gives Primary, any other mode WarningExpand.
 */
package inbox

import io.reactivex.rxjava3.functions.Function
import wallet.Primary
import wallet.TicketProvider
import wallet.WarningExpand

class TicketActionMapper(val owner: TicketViewHolder, val mode: Int) : Function<Unit, TicketProvider> {
    override fun apply(x: Unit): TicketProvider {
        return when (mode) {
            0 -> Primary(owner.ticket)
            else -> WarningExpand(owner.ticket)
        }
    }
}
