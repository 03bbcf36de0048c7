package settings

import app.config4.RemoteConfigSettings

/**
 * The app's settings as the map and reservation screens read them: the remote-config settings,
 * and the vehicle display switches and zoom taken from them. AppClientConfig implements it.
 */
interface SettingsStore {
    fun get(): RemoteConfigSettings

    /** The zoom level from which vehicles show on the map ("dvd_vehicle_visible_zoom"). */
    val dvdVehicleVisibleZoom
        get() = get().vehicleMarkersMinZoomLevel

    /** Whether vehicles show on the travel map ("show_travel_dvd"). */
    val showTravelDvd
        get() = get().travelVehicleDisplayEnabled

    /** "dvd_vehicle_display_enabled". */
    fun isVehicleDisplayEnabled() = get().vehicleDisplayEnabled
}
