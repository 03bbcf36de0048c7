package app.state

/** The app's foreground/background state source (appstate.RemoteConfig, ZenbeVoAppStateObserver) under the name the map's location layer imports. */
typealias RemoteConfig = appstate.RemoteConfig
