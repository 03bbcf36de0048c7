package database

/** PlacesStore under the name its importers use. */
typealias ReservationsDatabase = stores.PlacesStore
