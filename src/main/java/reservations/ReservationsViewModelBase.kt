package reservations

/** The reservations tab's view model (app.reservations.ReservationsViewModel) under the name the tab gives it. */
typealias ReservationsViewModelBase = app.reservations.ReservationsViewModel
