package operatorconfig

/** RemoteConfigSettings under the name its importers use. */
typealias OperatorListConfig = app.config4.RemoteConfigSettings
