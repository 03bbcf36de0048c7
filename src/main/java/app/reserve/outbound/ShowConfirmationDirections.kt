/*
 * Navigation action to the confirmation screen, carrying the passengers, the outbound trip and an
 * optional inbound trip. The bundle is rebuilt on each read of arguments, and each trip is stored
 * as Parcelable when the model type allows it, else as Serializable.
 */
package app.reserve.outbound

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable

import co.zenbevo.android.lib.reservations_api.model.ReservableTripModel
import co.zenbevo.android.lib.reservations_api.model.ReservationPassengerModel

import java.io.Serializable

import travel.ticketless.app.R

/**
 * Data-class equality compares the passengers array by reference, not by its content.
 */
data class ShowConfirmationDirections(val passengers: Array<ReservationPassengerModel>, val outboundTrip: ReservableTripModel, val inboundTrip: ReservableTripModel? = null) : NavDirections {
    override val arguments: Bundle get() {
        val __outResult = Bundle()
        // This call compiles only because the array elements are Parcelable.
        __outResult.putParcelableArray("passengers", this.passengers)
        if (Parcelable::class.java.isAssignableFrom(ReservableTripModel::class.java)) {
            __outResult.putParcelable("outboundTrip", this.outboundTrip as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ReservableTripModel::class.java)) {
            __outResult.putSerializable("outboundTrip", this.outboundTrip as Serializable)
        } else {
            throw UnsupportedOperationException(ReservableTripModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ReservableTripModel::class.java)) {
            // A null inboundTrip is still written, so the key exists with a null value, as it does
            // for confirmation after a one-way request.
            __outResult.putParcelable("inboundTrip", this.inboundTrip as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ReservableTripModel::class.java)) {
            __outResult.putSerializable("inboundTrip", this.inboundTrip as Serializable?)
        } else {
            throw UnsupportedOperationException(ReservableTripModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __outResult
    }
    override val actionId: Int get() = R.id.nav_show_confirmation

    /**
     * contentToString lists each passenger, whereas an array's own toString prints only its
     * identity.
     */
    override fun toString(): String =
        "ShowConfirmation(passengers=${passengers.contentToString()}, outboundTrip=$outboundTrip, inboundTrip=$inboundTrip)"
}
