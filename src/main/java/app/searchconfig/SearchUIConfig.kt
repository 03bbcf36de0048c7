package app.searchconfig

/** RemoteConfigSettings under the name its first-commit importers use. */
typealias SearchUIConfig = app.config4.RemoteConfigSettings
