package app.config

/** RemoteConfigSettings under the name its first-commit importers use. */
typealias ClientConfigSettings = app.config4.RemoteConfigSettings
