package density

/** AppClientConfig under the name its first-commit importers use. */
typealias DensityProvider = app.config4.AppClientConfig
