package remoteconfig

/** AppClientConfig under the name its first-commit importers use. */
typealias DefaultConfigManager = app.config4.AppClientConfig
