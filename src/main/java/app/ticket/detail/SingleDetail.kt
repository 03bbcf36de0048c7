/*
 * Title and value row, kind 2; warning colors the value.
 */
package app.ticket.detail

data class SingleDetail(val title: String, val value: String, val warning: Boolean = false): TicketDetail(2) {
    override fun toString() = "Single(title=$title, value=$value, warning=$warning)"
}
