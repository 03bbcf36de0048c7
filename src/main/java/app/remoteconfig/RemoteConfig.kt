package app.remoteconfig

/** RemoteConfig under the name its importers use. */
typealias RemoteConfig = appstate.RemoteConfig
