package accountconfig

/** ConfigProvider under the name its first-commit importers use. */
typealias ConfigHandle = app.config2.ConfigProvider
