package app.config4

/** ConfigProvider under the name its importers use. */
typealias ConfigProvider = app.config2.ConfigProvider
