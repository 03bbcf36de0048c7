package passengers

/** TripSearchViewModel under the name its importers use. */
typealias PassengerSelectionModel = app.reservations2.TripSearchViewModel
