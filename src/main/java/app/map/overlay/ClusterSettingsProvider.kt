/*
 * Supplies one zoom setting from the place manager's current config on each call, chosen by kind:
 * 0 gives the lower zoom level, 1 the upper, and any other value the location zoom.
 */
package app.map.overlay

import app.util3.SettingsUtils
import travel.nornerio.app.ui.googleMap.manager.GoogleMapPlaceManager

// Lazily resolved map settings of a place manager, selected by kind.
class ClusterSettingsProvider(private val mapPresenter: GoogleMapPlaceManager, private val kind: Int) : () -> Any {

    /**
     * The config is fetched again on every call, so a changed config shows up on the next call.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> SettingsUtils.lowerZoomLevel(mapPresenter.settingsProvider.getConfig())
            1 -> SettingsUtils.upperZoomLevel(mapPresenter.settingsProvider.getConfig())
            else -> SettingsUtils.locationZoomLevel(mapPresenter.settingsProvider.getConfig())
        }
}
