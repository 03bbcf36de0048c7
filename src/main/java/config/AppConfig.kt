package config

/** AppConfig under the name its first-commit importers use. */
typealias AppConfig = app.config2.AppConfig
