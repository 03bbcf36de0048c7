package components

/** ConfigProvider under the name its first-commit importers use. */
typealias AppComponents = app.config2.ConfigProvider
