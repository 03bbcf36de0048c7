package iconconfig

/** AppClientConfig under the name its first-commit importers use. */
typealias ConfigProvider = app.config4.AppClientConfig
