package sessionimpl

/** RemoteConfigSettings under the name its importers use. */
typealias SessionImpl = app.config4.RemoteConfigSettings
