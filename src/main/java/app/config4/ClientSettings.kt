package app.config4

/** RemoteConfigSettings under the name its first-commit importers use. */
typealias ClientSettings = app.config4.RemoteConfigSettings
