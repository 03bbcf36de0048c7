package markericons

/** ReservationApi under the name its importers use. */
typealias ReservationApi = app.api.ReservationApi
