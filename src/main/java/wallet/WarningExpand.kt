/*
 * Wraps a ticket as a TicketProvider for an expandable warning.
 */
package wallet

import co.zenbevo.android.lib.models_common.tickets.TicketModel

data class WarningExpand(@JvmField val ticket: TicketModel) : TicketProvider() { override fun getTicket() = ticket }
