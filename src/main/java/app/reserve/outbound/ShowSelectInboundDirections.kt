/*
 * Navigation action to the inbound selection screen, carrying the trips request and the chosen
 * outbound trip, both required.
 */
package app.reserve.outbound

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable

import co.zenbevo.android.lib.reservations_api.model.ReservableTripModel

import java.io.Serializable

import travel.ticketless.app.R
import travel.ticketless.app.activities.reserve.TripsRequest

data class ShowSelectInboundDirections(val tripsRequest: TripsRequest, val outboundTrip: ReservableTripModel) : NavDirections {
    /**
     * Builds a new bundle on each read. Each value goes in as Parcelable if its type implements
     * it, else as Serializable, and otherwise the read throws.
     */
    override val arguments: Bundle get() {
        val __outResult = Bundle()
        // The type checks look at the class, not the instance, so within one build the same branch
        // is taken every time.
        if (Parcelable::class.java.isAssignableFrom(TripsRequest::class.java)) {
            __outResult.putParcelable("tripsRequest", this.tripsRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripsRequest::class.java)) {
            __outResult.putSerializable("tripsRequest", this.tripsRequest as Serializable)
        } else {
            throw UnsupportedOperationException(TripsRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ReservableTripModel::class.java)) {
            __outResult.putParcelable("outboundTrip", this.outboundTrip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReservableTripModel::class.java)) {
            __outResult.putSerializable("outboundTrip", this.outboundTrip as Serializable)
        } else {
            throw UnsupportedOperationException(ReservableTripModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __outResult
    }
    /**
     * The navigation controller resolves this action id from the current destination, which is why
     * the handler only navigates while on the outbound screen.
     */
    override val actionId: Int get() = R.id.nav_show_select_inbound

    override fun toString(): String =
        "ShowSelectInbound(tripsRequest=$tripsRequest, outboundTrip=$outboundTrip)"
}
