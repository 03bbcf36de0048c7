/*
 * Produces, on each invoke, one of three values from a GoogleMapVehicleManager chosen by kind: 0
 * builds a new RouteMarkerView in a themed context, 1 reads the vehicle polling interval, and any
 * other value reads the polling delay.
 */
package app.map.overlay

import androidx.appcompat.view.ContextThemeWrapper
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import app.ui.bindings.RouteMarkerView
import travel.nornerio.app.ui.googleMap.manager.GoogleMapVehicleManager

class MapManagerSupplier(
    private val manager: GoogleMapVehicleManager,
    // Selects which value this supplier produces.
    private val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> RouteMarkerView(ContextThemeWrapper(manager.context, 2132083601))
            1 -> {
                // manager.config must be an AppClientConfig holding RemoteConfigSettings, or the
                // casts throw ClassCastException.
                val settings = (manager.config as AppClientConfig).config as RemoteConfigSettings
                settings.vehiclePollingInterval
            }
            else -> {
                val settings = (manager.config as AppClientConfig).config as RemoteConfigSettings
                settings.vehiclePollingDelay
            }
        }
    }
}
