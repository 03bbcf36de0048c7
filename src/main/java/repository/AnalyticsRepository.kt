package repository

/** AnalyticsRepository under the name its importers use. */
typealias AnalyticsRepository = app.tracking.AnalyticsRepository
