package reservation

/** ReservationAdapter under the name its importers use. */
typealias ReservationDispatch = app.reservations2.ReservationAdapter
