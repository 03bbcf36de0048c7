package app.ticket.detail

/**
 * A row of the ticket details list; [kind] is its view type in TicketDetailAdapter.
 */
abstract class TicketDetail(val kind: Int)

/**
 * A divider row (kind 5), bound by ValueImageHolder viewType 1.
 */
data class DividerItem(val inset: Boolean, val topSpacing: Boolean) : TicketDetail(5)

/**
 * A ticket details holder that binds one row.
 */
interface TicketDetailBinder {
    fun bind(ticketDetail: TicketDetail)
}
