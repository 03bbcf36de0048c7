package reservation

/** The reservation flow's shared view model base, as the booking screens import it. */
typealias BaseViewModel = app.reservations2.BaseViewModel
