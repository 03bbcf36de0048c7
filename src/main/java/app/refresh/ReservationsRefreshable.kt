package app.refresh

/** ReservationsRefreshable under the name its importers use. */
typealias ReservationsRefreshable = domain.ReservationsRefreshable
