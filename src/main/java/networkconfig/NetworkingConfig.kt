package networkconfig

/** ConfigProvider under the name its first-commit importers use. */
typealias NetworkingConfig = app.config2.ConfigProvider
