package locationconfig

/** AppClientConfig under the name its importers use. */
typealias LocationOptions = app.config4.AppClientConfig
