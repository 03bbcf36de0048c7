package app.tasks

import app.tickets.list.TicketViewHolder

/**
 * Runs a ticket-list update on a row after the list has scrolled to it: kind 10 (a wallet row)
 * and kind 13 (an inbox row) show the update's header text and subtitle on the row
 * (TicketViewHolder.bindText). Other kinds are not used.
 */
class TicketActionRunnable(
    private val holder: TicketViewHolder,
    private val headerText: String,
    private val subtitle: String?,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            10, 13 -> holder.bindText(headerText, subtitle.orEmpty())
            else -> throw IllegalStateException("TicketActionRunnable kind $kind")
        }
    }
}
