package app.map.overlay

import app.config4.RemoteConfigSettings

/** Where a map layer reads its settings from (the remote config), as its lazily read values ask for it. */
fun interface MapSettingsProvider {
    fun getConfig(): RemoteConfigSettings
}
