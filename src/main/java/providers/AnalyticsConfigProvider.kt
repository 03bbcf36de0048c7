package providers

/** ConfigProvider under the name its importers use. */
typealias AnalyticsConfigProvider = app.config2.ConfigProvider
