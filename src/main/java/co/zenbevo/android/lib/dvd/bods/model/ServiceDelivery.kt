package co.zenbevo.android.lib.dvd.bods.model

import com.tickaroo.tikxml.annotation.Xml

/**
 * A [ServiceDelivery] contains an optional [VehicleMonitoringDelivery].
 */
@Xml(name = "ServiceDelivery")
data class ServiceDelivery(
        val vehicleMonitoringDelivery: VehicleMonitoringDelivery? = null
)
