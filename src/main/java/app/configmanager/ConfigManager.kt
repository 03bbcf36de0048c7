package app.configmanager

/** AppClientConfig under the name its first-commit importers use. */
typealias ConfigManager = app.config4.AppClientConfig
