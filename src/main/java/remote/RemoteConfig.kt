package remote

/** RemoteConfig under the name its first-commit importers use. */
typealias RemoteConfig = appstate.RemoteConfig
