package tripconfig

/** AppClientConfig under the name its first-commit importers use. */
typealias ClientConfig = app.config4.AppClientConfig
