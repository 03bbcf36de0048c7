package locationconfig

/** AppClientConfig under the name its first-commit importers use. */
typealias LocationOptions = app.config4.AppClientConfig
