package config

/** ConfigProvider under the name its importers use. */
typealias NetworkingConfig = app.config2.ConfigProvider
