package components

/** ConfigProvider under the name its importers use. */
typealias AppComponents = app.config2.ConfigProvider
