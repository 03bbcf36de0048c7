package iconconfig

/** AppConfig under the name its importers use. */
typealias IconSource = app.config2.AppConfig
