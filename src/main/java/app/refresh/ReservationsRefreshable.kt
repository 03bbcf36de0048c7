package app.refresh

/** ReservationsRefreshable under the name its first-commit importers use. */
typealias ReservationsRefreshable = domain.ReservationsRefreshable
