package wallet

import co.zenbevo.android.lib.models_common.tickets.TicketModel

/**
 * The ticket activation screen's state for one ticket: found in the wallet's list
 * ([TicketLoaded], with the list's copy of it) or not ([TicketNotFound]).
 */
sealed class TicketActivationState

data class TicketLoaded(val ticket: TicketModel) : TicketActivationState()

object TicketNotFound : TicketActivationState() {
    override fun toString(): String = "TicketNotFound"
}
