package config

/** AppConfig under the name its importers use. */
typealias AppConfig = app.config2.AppConfig
