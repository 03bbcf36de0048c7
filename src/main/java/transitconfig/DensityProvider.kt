package transitconfig

/** AppClientConfig under the name its importers use. */
typealias DensityProvider = app.config4.AppClientConfig
