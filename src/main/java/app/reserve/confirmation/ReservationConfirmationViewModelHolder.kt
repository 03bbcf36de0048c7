package app.reserve.confirmation

/** The confirmation screen's view model under the type its fragment asks Koin for. */
typealias ReservationConfirmationViewModelHolder = ReservationConfirmationViewModel
