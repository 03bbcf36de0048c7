package app.ticketing

/**
 * The list of the ticket display's reservations; the screen that shows it only attaches it to its
 * RecyclerView.
 */
interface TicketInfoStore
