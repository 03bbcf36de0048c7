package wallet

/** The expired ticket list's count source, under the name its fragment definition resolves it by. */
typealias TicketCountSource = TicketStats
