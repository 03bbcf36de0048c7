package iconconfig

/** AppConfig under the name its first-commit importers use. */
typealias IconSource = app.config2.AppConfig
