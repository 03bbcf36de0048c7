package session

/** RemoteConfigSettings under the name its first-commit importers use. */
typealias Session = app.config4.RemoteConfigSettings
