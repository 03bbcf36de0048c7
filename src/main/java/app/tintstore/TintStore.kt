package app.tintstore

/** ReservationApi under the name its first-commit importers use. */
typealias TintStore = app.api.ReservationApi
