package accountconfig

/** AppClientConfig under the name its first-commit importers use. */
typealias ConfigHolder = app.config4.AppClientConfig
