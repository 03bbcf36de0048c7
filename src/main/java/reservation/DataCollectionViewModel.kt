package reservation

/** TripSearchViewModel under the name its first-commit importers use. */
typealias DataCollectionViewModel = app.reservations2.TripSearchViewModel
