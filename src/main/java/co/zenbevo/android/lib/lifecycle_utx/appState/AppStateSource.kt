package co.zenbevo.android.lib.lifecycle_utx.appState

/** The SDK's app-state source (ZenbeVoAppStateObserver) under the name the network status check uses. */
typealias AppStateSource = appstate.RemoteConfig
