/*
 * Wraps a ticket so getTicket returns it for detail display.
 */
package wallet

import co.zenbevo.android.lib.models_common.tickets.TicketModel

data class Details(@JvmField val ticket: TicketModel) : TicketProvider() { override fun getTicket() = ticket }
