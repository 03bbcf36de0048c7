package co.zenbevo.android.lib.dvd.model

import kotlinx.serialization.Serializable

/**
 * The kind of vehicle a live vehicle is; the map draws a tram icon for trams and a bus icon for
 * everything else. The API model defaults it to Bus.
 */
@Serializable
public enum class VehicleDisplayType {
    Bus,
    Tram,
}
