package app

/** ReservationsRefreshable under the name its importers use. */
typealias ReservationsRefreshable = domain.ReservationsRefreshable
