package co.zenbevo.android.lib.lifecycle_utx.appState

/** The SDK's app-state source (ZenbeVoAppStateObserver) under the name the arrivals panel uses. */
typealias AppStateMonitor = appstate.RemoteConfig
