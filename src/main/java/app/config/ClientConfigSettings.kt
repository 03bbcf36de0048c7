package app.config

/** RemoteConfigSettings under the name its importers use. */
typealias ClientConfigSettings = app.config4.RemoteConfigSettings
