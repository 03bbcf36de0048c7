package remoteconfig

/** AppClientConfig under the name its importers use. */
typealias DefaultConfigManager = app.config4.AppClientConfig
