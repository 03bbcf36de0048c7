package repository

/** AnalyticsRepository under the name its first-commit importers use. */
typealias AnalyticsRepository = app.tracking.AnalyticsRepository
