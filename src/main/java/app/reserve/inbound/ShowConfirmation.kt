/*
 * Describes the navigation to the confirmation step. actionId names the navigation action, and
 * arguments packs the passengers and both trips into a fresh Bundle, under the keys passengers,
 * outboundTrip and inboundTrip, each time it is read.
 */
package app.reserve.inbound

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.zenbevo.android.lib.reservations_api.model.ReservableTripModel
import co.zenbevo.android.lib.reservations_api.model.ReservationPassengerModel
import java.io.Serializable
import travel.nornerio.app.R

data class ShowConfirmation(
    val passengers: Array<ReservationPassengerModel>,
    val outboundTrip: ReservableTripModel,
    val inboundTrip: ReservableTripModel?
 ) : NavDirections {
    override val actionId: Int
        get() = R.id.bt_confirm

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Passengers are stored directly as a Parcelable array. Unlike the trips, they get no
            // runtime type check.
            result.putParcelableArray("passengers", this.passengers)
            @Suppress("CAST_NEVER_SUCCEEDS")
            when {
                // Parcelable is tried before Serializable, so a trip model that implements both is
                // stored as Parcelable.
                Parcelable::class.java.isAssignableFrom(ReservableTripModel::class.java) -> result.putParcelable("outboundTrip", this.outboundTrip as Parcelable)
                Serializable::class.java.isAssignableFrom(ReservableTripModel::class.java) -> result.putSerializable("outboundTrip", this.outboundTrip as Serializable)
                else -> throw UnsupportedOperationException(ReservableTripModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            @Suppress("CAST_NEVER_SUCCEEDS")
            when {
                // The inbound trip is nullable, so a missing return leg is stored under its key as
                // a null value rather than left out.
                Parcelable::class.java.isAssignableFrom(ReservableTripModel::class.java) -> result.putParcelable("inboundTrip", this.inboundTrip as Parcelable?)
                Serializable::class.java.isAssignableFrom(ReservableTripModel::class.java) -> result.putSerializable("inboundTrip", this.inboundTrip as Serializable?)
                else -> throw UnsupportedOperationException(ReservableTripModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
