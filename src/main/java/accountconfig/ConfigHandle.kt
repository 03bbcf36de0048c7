package accountconfig

/** ConfigProvider under the name its importers use. */
typealias ConfigHandle = app.config2.ConfigProvider
