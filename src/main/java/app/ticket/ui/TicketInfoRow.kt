/*
 * Holds one displayed row: a resolved title, its content, and a large-text flag.
 */
package app.ticket.ui

data class TicketInfoRow(
    @JvmField val title: String,
    @JvmField val content: String,
    @JvmField val largeText: Boolean,
)
