package passengers

/** TripSearchViewModel under the name its first-commit importers use. */
typealias PassengerSelectionModel = app.reservations2.TripSearchViewModel
