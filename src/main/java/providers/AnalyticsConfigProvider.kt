package providers

/** ConfigProvider under the name its first-commit importers use. */
typealias AnalyticsConfigProvider = app.config2.ConfigProvider
