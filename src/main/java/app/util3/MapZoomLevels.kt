package app.util3

import app.config4.RemoteConfigSettings

/** The zoom levels the map screens move to. */
object MapZoomLevels {
    /** A selected stop's zoom: the location band of the remote map_zoom_bands (guess, as the map screen's selectedStopZoom). */
    fun forStop(settings: RemoteConfigSettings): Float = SettingsUtils.locationZoomLevel(settings)
}
