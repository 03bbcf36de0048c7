package app.ticket.detail

import travel.nornerio.app.R

/**
 * Kind 3 goes to StatusHolder type 1; tapping the link dispatches this item.
 */
data class TermsDetail(
    val termsRes: Int = R.string.ticket_see_terms,
    val termsUrl: String
): TicketDetail(3) {
    /** The terms row with the default link text. */
    constructor(termsUrl: String) : this(R.string.ticket_see_terms, termsUrl)

    override fun toString() = "Terms(termsRes=$termsRes, termsUrl=$termsUrl)"
}
