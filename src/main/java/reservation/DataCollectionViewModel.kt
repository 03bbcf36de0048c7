package reservation

/** TripSearchViewModel under the name its importers use. */
typealias DataCollectionViewModel = app.reservations2.TripSearchViewModel
