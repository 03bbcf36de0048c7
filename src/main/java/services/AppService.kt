package services

/** The app's foreground state, as the screens that wait for the app to be in front use it. */
typealias AppService = appstate.RemoteConfig
