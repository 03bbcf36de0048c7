package wallet

import co.zenbevo.android.lib.models_common.tickets.TicketModel

abstract class TicketProvider {

    /**
     * Each subclass decides which ticket it returns and whether it can be null.
     */
    abstract val ticket: TicketModel
}
