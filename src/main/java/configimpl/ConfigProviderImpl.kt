package configimpl

/** ConfigProvider under the name its importers use. */
typealias ConfigProviderImpl = app.config2.ConfigProvider
