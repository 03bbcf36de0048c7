package app.ticketing

/**
 * The screen that shows a ticket; the ticket display tells it when the ticket is not valid.
 */
interface TicketSession {
    fun onTicketNotValid(showError: Boolean)
}
