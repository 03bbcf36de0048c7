package iconconfig

/** AppClientConfig under the name its importers use. */
typealias ConfigProvider = app.config4.AppClientConfig
