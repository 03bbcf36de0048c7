package app.reservations

/** The reservations tab's view model under the name MainModuleLambda imports. */
typealias ReservationsViewModelImpl = ReservationsViewModel
