package flags

/** FeatureFlags under the name its importers use. */
typealias FeatureFlags = app.tickets.util.FeatureFlags
