package co.zenbevo.android.lib.lifecycle_utx.appState

/** The SDK's app-state source (ZenbeVoAppStateObserver): its foreground/background states. */
typealias AppStateObserver = appstate.RemoteConfig
