package appstate

/** The app's foreground state (ZenbeVoAppStateObserver) under the name the account manager takes it by. */
typealias AppStateSource = RemoteConfig
