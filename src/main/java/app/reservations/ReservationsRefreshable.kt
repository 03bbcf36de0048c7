package app.reservations

/** The refreshable reservations manager ([domain.ReservationsRefreshable]) under the name the ticket view model imports. */
typealias ReservationsRefreshable = domain.ReservationsRefreshable
