package settings

/** RemoteConfigSettings under the name its importers use. */
typealias AppSettings = app.config4.RemoteConfigSettings
