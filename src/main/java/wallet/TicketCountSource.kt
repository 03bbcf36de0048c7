package wallet

/** The expired ticket list's buy-again action, under the name its fragment definition resolves it by. */
typealias TicketCountSource = TicketListConfig
