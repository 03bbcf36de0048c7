/*
 * Arrivals state naming a vehicle, with optional route and destination.
 */
package app.arrivals.panel

data class NextStopTracking(
    val vehicleId: String,
    val routeName: String?,
    val destination: String?
) : ArrivalsState()
