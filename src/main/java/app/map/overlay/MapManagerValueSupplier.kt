/*
 * Returns, on each invoke, a size setting read through SettingsUtils from the custom location
 * manager's config: kind 0 gives marker size, 1 gives selected marker size, and any other value
 * gives pin size.
 */
package app.map.overlay

import app.config4.AppClientConfig
import app.util3.SettingsUtils
import travel.nornerio.app.ui.googleMap.manager.GoogleMapCustomLocationManager

class MapManagerValueSupplier(
    private val manager: GoogleMapCustomLocationManager,
    // Selects which value this supplier produces.
    private val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            // Throws ClassCastException unless manager.config is an AppClientConfig.
            0 -> SettingsUtils.markerSize((manager.config as AppClientConfig).config)
            1 -> SettingsUtils.selectedMarkerSize((manager.config as AppClientConfig).config)
            else -> SettingsUtils.pinSize((manager.config as AppClientConfig).config)
        }
    }
}
