package co.zenbevo.android.lib.lifecycle_utx.appState

/** The SDK's app-state source (ZenbeVoAppStateObserver) under the name the map's vehicle loader uses. */
typealias AppStateTracker = appstate.RemoteConfig
