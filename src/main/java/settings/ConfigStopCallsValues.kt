package settings

/** RemoteConfigSettings under the name its importers use. */
typealias ConfigStopCallsValues = app.config4.RemoteConfigSettings
