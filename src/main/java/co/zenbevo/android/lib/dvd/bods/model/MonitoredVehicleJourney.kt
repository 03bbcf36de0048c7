package co.zenbevo.android.lib.dvd.bods.model

import com.tickaroo.tikxml.annotation.Xml

/**
 * A [MonitoredVehicleJourney] contains data about a [VehicleActivity].
 */
@Xml(name = "MonitoredVehicleJourney")
data class MonitoredVehicleJourney(
        val lineRef: String? = null,
        val destinationName: String? = null,
        val publishedLineName: String? = null,
        val operatorRef: String? = null,
        val vehicleLocation: VehicleLocation? = null,
        val bearing: Double? = null,
        val vehicleRef: String? = null,
        val occupancy: String? = null
)
