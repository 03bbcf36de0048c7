package configuration

/** RemoteConfigSettings under the name its first-commit importers use. */
typealias ConfigScope = app.config4.RemoteConfigSettings
