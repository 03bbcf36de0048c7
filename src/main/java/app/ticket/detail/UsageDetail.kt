/*
 * Usage text row, kind 4, shown by TextPairHolder viewType 1.
 */
package app.ticket.detail

data class UsageDetail(val text: CharSequence): TicketDetail(4) {
    override fun toString() = "Usage(text=$text)"
}
