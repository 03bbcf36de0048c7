/*
 * Header row model, kind 0; subtitle and description may be null.
 */
package app.ticket.detail

data class HeaderDetail(
    val title: String,
    val subtitle: String?,
    val description: String?,
): TicketDetail(0) {
    override fun toString() = "Header(title=$title, subtitle=$subtitle, description=$description)"
}
