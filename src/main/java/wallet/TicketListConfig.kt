package wallet

/**
 * The expired ticket list's count source: how many expired tickets there are and how many the list
 * shows ([TicketStats]); the list fragment reports these as its own.
 */
typealias TicketListConfig = TicketStats
