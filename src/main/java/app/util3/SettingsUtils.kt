package app.util3

import app.config4.RemoteConfigSettings
import settings.ConfigScope
import java.util.Locale

object SettingsUtils {
    fun ConfigScope.containsLowercase(value: String): Boolean {
        // An empty list allows every value; only the argument is lowercased, so entries must be
        // stored lowercase.
        val bannerAdLocations = (this as RemoteConfigSettings).bannerAdLocations.takeIf { it.isNotEmpty() } ?: return true

        return bannerAdLocations.contains(value.lowercase(Locale.ROOT))
    }

    /**
     * mapZoomBands must hold at least three comma-separated floats, or these getters throw.
     */
    fun ConfigScope.getFirstComponent(): Float = (this as RemoteConfigSettings).mapZoomBands.split(",")[0].toFloat()

    fun ConfigScope.getSecondComponent(): Float = (this as RemoteConfigSettings).mapZoomBands.split(",")[1].toFloat()

    fun ConfigScope.getThirdComponent(): Float = (this as RemoteConfigSettings).mapZoomBands.split(",")[2].toFloat()

    /** The zoom below which the map's markers cluster: the first of the remote mapZoomBands. */
    fun lowerZoomLevel(config: ConfigScope): Float = config.getFirstComponent()

    /** The zoom above which the map's markers stop clustering: the second of the remote mapZoomBands. */
    fun upperZoomLevel(config: ConfigScope): Float = config.getSecondComponent()

    /** The zoom the map moves to on the user's location: the third of the remote mapZoomBands. */
    fun locationZoomLevel(config: ConfigScope): Float = config.getThirdComponent()

    /** A zoom from the settings as the map takes it: within the 2..21 range the map's zoom settings allow. */
    fun toZoomLevel(zoom: Float): Float = zoom.coerceIn(2f, 21f)

    /** The custom-location layer's lowest marker-size zoom threshold (below it markers are small). */
    fun markerSize(config: ConfigScope): Float = (config as RemoteConfigSettings).customLocationMarkerZoomThreshold

    /** The custom-location layer's middle marker-size zoom threshold. */
    fun selectedMarkerSize(config: ConfigScope): Float = (config as RemoteConfigSettings).customLocationSelectedMarkerZoomThreshold

    /** The custom-location layer's highest marker-size zoom threshold. */
    fun pinSize(config: ConfigScope): Float = (config as RemoteConfigSettings).customLocationPinZoomThreshold
}
