package app.reservations

/** The reservations store under the name MainModuleLambda imports. */
typealias ReservationsStore = reservations.ReservationsStore
