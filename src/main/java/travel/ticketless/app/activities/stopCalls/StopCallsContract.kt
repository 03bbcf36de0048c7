package travel.ticketless.app.activities.stopCalls

import android.os.Parcelable
import co.zenbevo.android.lib.dvd.model.VehicleDirectionModel
import co.zenbevo.android.lib.transit_api.model.StopCallModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

object StopCallsContract {

    /** Intent extras of the stop-calls screen: the payload (as StopCallsActivity reads it) and whether it stands alone. */
    const val EXTRA_PAYLOAD_MODEL = "key_stop_calls_payload"
    const val EXTRA_STANDALONE = "key_stop_calls_standalone"

    /**
     * Can travel both in a Bundle as a Parcelable and through kotlinx.serialization, so every
     * field must stay supported by both.
     */
    @Parcelize
    @Serializable
    data class Payload(
        val token: String,
        val routeName: String,
        val routeColor: Int?,
        val routeTextColor: Int?,
        val destination: String,
        val stopId: String?,
        val supportsVehiclePositions: Boolean,
        val vehicleDirection: VehicleDirectionModel?,
        val vehicleId: String?,
    ) : Parcelable

    /**
     * Pairs each stop call with whether it has already been passed.
     */
    @Parcelize
    data class StopCallItem(val stopCall: StopCallModel, val isPassed: Boolean) : Parcelable

    /**
     * The stops are the calls' TransitStopModels as the route manager draws them (the stop-call
     * list's stops); the route's parcel creator reads them back as StopCallItems.
     */
    @Parcelize
    data class Route(
        val stopList: List<Parcelable>,
        val selectedStopId: String?,
        val routePolyline: String?,
        val routeColor: Int?,
    ) : Parcelable
}
