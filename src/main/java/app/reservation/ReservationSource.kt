package app.reservation

/** ReservationSource under the name its first-commit importers use. */
typealias ReservationSource = reservations.ReservationSource
