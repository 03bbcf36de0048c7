package components

import app.config4.RemoteConfigSettings

/** Holds the app's remote-config settings; AppClientConfig is the implementation that Koin serves. */
interface ComponentHolder {
    val config: RemoteConfigSettings
}
