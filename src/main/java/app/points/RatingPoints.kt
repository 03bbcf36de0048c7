package app.points

/** AnalyticsEvent under the name its importers use. */
typealias RatingPoints = analytics.AnalyticsEvent
