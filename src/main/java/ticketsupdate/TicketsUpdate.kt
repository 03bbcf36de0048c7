package ticketsupdate

/** The wallet's background ticket update, under the name the inbox fragment imports. */
typealias TicketsUpdate = linking.TicketsUpdate
