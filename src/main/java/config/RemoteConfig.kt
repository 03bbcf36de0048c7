package config

/** RemoteConfig under the name its importers use. */
typealias RemoteConfig = appstate.RemoteConfig
