package repository

/** AppClientConfig under the name its importers use. */
typealias PassengerEventsRepository = app.config4.AppClientConfig
