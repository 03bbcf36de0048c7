package app.config4

/** RemoteConfigSettings under the name its importers use. */
typealias ClientSettings = app.config4.RemoteConfigSettings
