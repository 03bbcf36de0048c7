package configimpl

/** ConfigProvider under the name its first-commit importers use. */
typealias ConfigProviderImpl = app.config2.ConfigProvider
