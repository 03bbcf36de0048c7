package wallet

import co.zenbevo.android.lib.models_common.tickets.TicketModel

/**
 * A distinct class, so it never equals a Details holding the same ticket.
 */
data class Primary(override val ticket: TicketModel) : TicketProvider()
