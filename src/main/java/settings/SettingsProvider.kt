package settings

/** The client configuration as the sound player and the checkout screens take it. */
typealias SettingsProvider = app.config4.AppClientConfig
