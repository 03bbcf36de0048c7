package settings

/** RemoteConfigSettings under the name its first-commit importers use. */
typealias AppSettings = app.config4.RemoteConfigSettings
