package iconkit

/**
 * The map markers' icon cache and marker painter (ReservationApi, as Koin hands it to the custom
 * locations layer) under the name its importers use.
 */
typealias IconProvider = app.api.ReservationApi
