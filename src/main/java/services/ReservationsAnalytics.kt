package services

/** ReservationsAnalytics under the name its importers use. */
typealias ReservationsAnalytics = storage.ReservationsAnalytics
