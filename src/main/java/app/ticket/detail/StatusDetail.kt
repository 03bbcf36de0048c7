/*
 * Status row, kind 1, carrying the ticket StatusHolder reads status from.
 */
package app.ticket.detail

import co.zenbevo.android.lib.models_common.tickets.TicketModel

data class StatusDetail(val ticket: TicketModel): TicketDetail(1) {
    override fun toString() = "Status(ticket=$ticket)"
}
