package operatorconfig

/** RemoteConfigSettings under the name its first-commit importers use. */
typealias OperatorListConfig = app.config4.RemoteConfigSettings
