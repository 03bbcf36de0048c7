/*
 * Arrivals state for one route's call at a stop, with a nullable token, colors, vehicle direction
 * and vehicle id.
 */
package app.arrivals.panel

import co.zenbevo.android.lib.dvd.model.VehicleDirectionModel

data class StopCall(
    val token: String?,
    val routeName: String,
    val routeColor: Int?,
    val routeTextColor: Int?,
    val destination: String,
    val supportsVehiclePositions: Boolean,
    val vehicleDirection: VehicleDirectionModel?,
    val vehicleId: String?
) : ArrivalsState()
