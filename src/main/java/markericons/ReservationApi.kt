package markericons

/** ReservationApi under the name its first-commit importers use. */
typealias ReservationApi = app.api.ReservationApi
