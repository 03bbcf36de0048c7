package app.components

/** RemoteConfigSettings under the name its importers use. */
typealias ConfigScope = app.config4.RemoteConfigSettings
