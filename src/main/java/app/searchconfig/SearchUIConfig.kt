package app.searchconfig

/** RemoteConfigSettings under the name its importers use. */
typealias SearchUIConfig = app.config4.RemoteConfigSettings
