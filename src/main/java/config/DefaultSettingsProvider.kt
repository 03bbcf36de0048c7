package config

/** The remote-config holder Koin serves (AppClientConfig) under the name the gifting checkout casts to. */
typealias DefaultSettingsProvider = app.config4.AppClientConfig
