package co.zenbevo.android.lib.dvd.bods.model

import com.tickaroo.tikxml.annotation.Xml

/**
 * A [VehicleActivity] object contains data about the [MonitoredVehicleJourney].
 */
@Xml(name = "VehicleActivity")
data class VehicleActivity(
        val recordedAtTime: String? = null,
        val monitoredVehicleJourney: MonitoredVehicleJourney? = null
)
