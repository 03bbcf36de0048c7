package database

/** PlacesStore under the name its first-commit importers use. */
typealias ReservationsDatabase = stores.PlacesStore
