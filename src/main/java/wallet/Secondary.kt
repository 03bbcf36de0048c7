/*
 * Wraps a ticket as a TicketProvider that getTicket returns unchanged.
 */
package wallet

import co.zenbevo.android.lib.models_common.tickets.TicketModel

data class Secondary(@JvmField val ticket: TicketModel) : TicketProvider() { override fun getTicket() = ticket }
