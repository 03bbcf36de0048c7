/*
 * Wraps a ticket as a TicketProvider for a warning action.
 */
package wallet

import co.zenbevo.android.lib.models_common.tickets.TicketModel

data class WarningAction(@JvmField val ticket: TicketModel) : TicketProvider() { override fun getTicket() = ticket }
