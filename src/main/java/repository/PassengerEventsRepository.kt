package repository

/** AppClientConfig under the name its first-commit importers use. */
typealias PassengerEventsRepository = app.config4.AppClientConfig
