package services

/** ReservationsAnalytics under the name its first-commit importers use. */
typealias ReservationsAnalytics = storage.ReservationsAnalytics
