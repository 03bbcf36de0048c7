package settings

/** RemoteConfigSettings under the name its first-commit importers use. */
typealias ConfigStopCallsValues = app.config4.RemoteConfigSettings
