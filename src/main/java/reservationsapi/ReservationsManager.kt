package reservationsapi

/** ReservationsManager under the name its importers use. */
typealias ReservationsManager = domain.ReservationsManager
