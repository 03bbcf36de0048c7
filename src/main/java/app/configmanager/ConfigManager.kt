package app.configmanager

/** AppClientConfig under the name its importers use. */
typealias ConfigManager = app.config4.AppClientConfig
