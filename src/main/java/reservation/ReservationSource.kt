package reservation

/** ReservationSource under the name its importers use. */
typealias ReservationSource = reservations.ReservationSource
