/*
 * Supplies one setting from the transit manager's current config on each call, chosen by kind: 0
 * gives the lower zoom level, 1 the upper, 2 the location zoom, 3 whether transit stops are
 * enabled, and any other value whether transit vehicles are enabled.
 */
package app.map.overlay

import app.config4.RemoteConfigSettings
import app.util3.SettingsUtils
import travel.nornerio.app.ui.googleMap.manager.GoogleMapTransitManager

// Lazily resolved map settings of a transit manager, selected by kind.
class MarkerManagerSupplier(private val mapPresenter: GoogleMapTransitManager, private val kind: Int) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> SettingsUtils.lowerZoomLevel(mapPresenter.settingsProvider.getConfig())
            1 -> SettingsUtils.upperZoomLevel(mapPresenter.settingsProvider.getConfig())
            2 -> SettingsUtils.locationZoomLevel(mapPresenter.settingsProvider.getConfig())
            // Kinds 3 and above cast the config to RemoteConfigSettings, so any other config type
            // throws ClassCastException.
            3 -> (mapPresenter.settingsProvider.getConfig() as RemoteConfigSettings).transitStopsEnabled
            else -> (mapPresenter.settingsProvider.getConfig() as RemoteConfigSettings).transitVehiclesEnabled
        }
}
