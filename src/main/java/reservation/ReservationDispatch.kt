package reservation

/** ReservationAdapter under the name its first-commit importers use. */
typealias ReservationDispatch = app.reservations2.ReservationAdapter
