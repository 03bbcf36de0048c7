package remoteconfig

/** RemoteConfigSettings under the name its importers use. */
typealias AppConfig = app.config4.RemoteConfigSettings
