package density

/** AppClientConfig under the name its importers use. */
typealias DensityProvider = app.config4.AppClientConfig
