package app.tintstore

/** ReservationApi under the name its importers use. */
typealias TintStore = app.api.ReservationApi
