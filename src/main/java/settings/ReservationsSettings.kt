package settings

/** The client configuration as the reservations module serves it. */
typealias ReservationsSettings = app.config4.AppClientConfig
