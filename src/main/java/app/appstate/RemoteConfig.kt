package app.appstate

/** RemoteConfig under the name its importers use. */
typealias RemoteConfig = appstate.RemoteConfig
