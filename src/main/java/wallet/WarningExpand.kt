package wallet

import co.zenbevo.android.lib.models_common.tickets.TicketModel

/**
 * Same shape as WarningAction, but the two never compare equal.
 */
data class WarningExpand(override val ticket: TicketModel) : TicketProvider()
