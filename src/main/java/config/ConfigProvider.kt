package config

/** ConfigProvider under the name its importers use. */
typealias ConfigProvider = app.config2.ConfigProvider
