package appstate

/** The app's foreground state ([RemoteConfig]) under the name the wallet's view model takes it by; it reads [RemoteConfig.appState]. */
typealias AppStateProvider = RemoteConfig
