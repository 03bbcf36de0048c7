package tripconfig

/** AppClientConfig under the name its importers use. */
typealias ClientConfig = app.config4.AppClientConfig
