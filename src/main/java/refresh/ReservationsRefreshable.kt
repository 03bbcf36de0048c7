package refresh

/** The refreshable reservations manager ([domain.ReservationsRefreshable]), as the ticket module asks Koin for it. */
typealias ReservationsRefreshable = domain.ReservationsRefreshable
