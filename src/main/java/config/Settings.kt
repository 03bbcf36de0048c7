package config

/** The remote-config settings under the name the gifting checkout casts to. */
typealias Settings = app.config4.RemoteConfigSettings
