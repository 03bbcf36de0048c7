package actions

import app.wallet.expired.TicketViewHolder
import io.reactivex.rxjava3.functions.Function
import wallet.BuyAgain
import wallet.TicketProvider

/**
 * Maps a ticket row's button click to the row's ticket action. Kind 21: the expired row's primary
 * button, buy again (the button is enabled only when the row holds a product and variant).
 * No other kind is in use.
 */
class BindingActionHandler(val kind: Int, val target: Any) : Function<Unit, TicketProvider> {
    override fun apply(click: Unit): TicketProvider = when (kind) {
        21 -> (target as TicketViewHolder).let { row ->
            BuyAgain(row.ticket, checkNotNull(row.product), checkNotNull(row.buyAgainToken))
        }
        else -> throw IllegalStateException("BindingActionHandler kind $kind")
    }
}
