package session

/** RemoteConfigSettings under the name its importers use. */
typealias Session = app.config4.RemoteConfigSettings
