package co.zenbevo.android.lib.dvd.bods.model

import com.tickaroo.tikxml.annotation.Xml

/**
 * A [VehicleLocation] holds the position of a [MonitoredVehicleJourney].
 */
@Xml(name = "VehicleLocation")
data class VehicleLocation(
        val longitude: Double? = null,
        val latitude: Double? = null
)
