package reserveflow

/** The reserve flow's trip-search view model base (TripSearchViewModel's), under the name the reserve module binds. */
typealias BaseViewModel = app.reservations2.BaseViewModel
