package remoteconfig

/** RemoteConfigSettings under the name its first-commit importers use. */
typealias AppConfig = app.config4.RemoteConfigSettings
