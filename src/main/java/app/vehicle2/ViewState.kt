package app.vehicle2

/**
 * Snapshot of the vehicle panel: loading flag, live data, details and error.
 */
data class ViewState(
    val busy: Boolean,
    val vehicleRealTime: VehicleRealTime?,
    val vehicleDetails: VehicleDetails?,
    val error: Throwable?
)
