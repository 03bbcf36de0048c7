package app.points

/** AnalyticsEvent under the name its first-commit importers use. */
typealias RatingPoints = analytics.AnalyticsEvent
