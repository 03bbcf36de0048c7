package app.ticketing

/**
 * Marks the ticket details list (TicketDetailAdapter), whose rows hand their link taps back to it:
 * a terms row opens its terms page (app.ticket.detail.dispatch).
 */
interface TicketNavigationStore
