package co.zenbevo.android.lib.dvd.bods.model

import com.tickaroo.tikxml.annotation.Xml

/**
 * A [VehicleMonitoringDelivery] contains the list of [VehicleActivity] items.
 */
@Xml(name = "VehicleMonitoringDelivery")
data class VehicleMonitoringDelivery(
        val vehicleActivity: List<VehicleActivity>? = null
)
