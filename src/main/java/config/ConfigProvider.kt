package config

/** ConfigProvider under the name its first-commit importers use. */
typealias ConfigProvider = app.config2.ConfigProvider
