package sessionimpl

/** RemoteConfigSettings under the name its first-commit importers use. */
typealias SessionImpl = app.config4.RemoteConfigSettings
