package reservationsapi

/** ReservationsManager under the name its first-commit importers use. */
typealias ReservationsManager = domain.ReservationsManager
