package app.reserve.inbound

/** The reserve flow's trip-search view model base, under the name the inbound step uses. */
typealias BaseViewModel = app.reservation.ReservationViewModel
