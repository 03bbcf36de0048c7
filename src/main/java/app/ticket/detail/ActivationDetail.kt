/*
 * Activation text row, kind 6, shown by TextPairHolder's viewType 0.
 */
package app.ticket.detail

data class ActivationDetail(val text: CharSequence): TicketDetail(6) {
    override fun toString() = "Activation(text=$text)"
}
