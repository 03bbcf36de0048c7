package appconfig

/** AppClientConfig under the name its importers use. */
typealias ConfigHolder = app.config4.AppClientConfig
