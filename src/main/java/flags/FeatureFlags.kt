package flags

/** FeatureFlags under the name its first-commit importers use. */
typealias FeatureFlags = app.tickets.util.FeatureFlags
