/*
 * Holds the navigation arguments for the reservation confirmation screen and rebuilds them from a
 * Bundle. fromBundle reads passengers, outboundTrip and inboundTrip in that order and throws as
 * soon as a key is absent. passengers and outboundTrip must also be non-null, while inboundTrip
 * may be stored as null. The equals, hashCode and toString overrides cover all three arguments.
 */
package app.reserve.confirmation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.zenbevo.android.lib.reservations_api.model.ReservableTripModel
import co.zenbevo.android.lib.reservations_api.model.ReservationPassengerModel
import java.io.Serializable
import java.util.Arrays

/**
 * passengers is an array, so hashCode and toString go through Arrays.hashCode and contentToString
 * and use its elements rather than its identity.
 */
class ReservationConfirmationFragmentArgs(
    val passengers: Array<ReservationPassengerModel>,
    val outboundTrip: ReservableTripModel,
    val inboundTrip: ReservableTripModel?) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReservationConfirmationFragmentArgs) return false

        if (passengers != other.passengers) return false
        if (outboundTrip != other.outboundTrip) return false
        if (inboundTrip != other.inboundTrip) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, with passenger contents hashing to h, outboundTrip to o and a null
        // inboundTrip, the result is 31 * (31 * h + o) + 0.
        var result = Arrays.hashCode(passengers)
        result = 31 * result + outboundTrip.hashCode()
        result = 31 * result + (inboundTrip?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReservationConfirmationFragmentArgs(passengers=${passengers.contentToString()}" +
                ", outboundTrip=$outboundTrip, inboundTrip=$inboundTrip)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReservationConfirmationFragmentArgs {
            // Set before any read so that the model classes stored in the bundle are unparcelled
            // with this class's loader.
            bundle.classLoader = ReservationConfirmationFragmentArgs::class.java.classLoader
            val passengers: Array<ReservationPassengerModel>?
            if (bundle.containsKey("passengers")) {
                val __passengers = bundle.getParcelableArray("passengers")
                // Each element is cast to ReservationPassengerModel, so an element of another type
                // throws ClassCastException. A null array leaves passengers null.
                val __typedArray = __passengers?.map { it as ReservationPassengerModel }?.toTypedArray()?: null
                passengers = __typedArray
            } else {
                throw IllegalArgumentException("Required argument \"passengers\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null ends here; a missing key already threw above.
            if (passengers == null) {
                throw IllegalArgumentException("Argument \"passengers\" is marked as non-null but was passed a null value.")
            }
            val outboundTrip : ReservableTripModel?
            if (bundle.containsKey("outboundTrip")) {
                // Runtime check that the model type can live in a Bundle; otherwise
                // UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(ReservableTripModel::class.java)
                || Serializable::class.java.isAssignableFrom(ReservableTripModel::class.java) ) {
                    // The nullable cast lets a stored null through so the check below can report
                    // it by name.
                    outboundTrip = bundle.get("outboundTrip") as ReservableTripModel?
                } else {
                    throw UnsupportedOperationException(ReservableTripModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (outboundTrip == null) {
                    throw IllegalArgumentException("Argument \"outboundTrip\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"outboundTrip\" is missing and does not have an android:defaultValue")
            }
            val inboundTrip : ReservableTripModel?
            if (bundle.containsKey("inboundTrip")) {
                if (Parcelable::class.java.isAssignableFrom(ReservableTripModel::class.java)
                || Serializable::class.java.isAssignableFrom(ReservableTripModel::class.java) ) {
                    // Unlike outboundTrip, a null value is kept, but the key itself must still be
                    // present or the else branch throws.
                    inboundTrip = bundle.get("inboundTrip") as ReservableTripModel?
                } else {
                    throw UnsupportedOperationException(ReservableTripModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"inboundTrip\" is missing and does not have an android:defaultValue")
            }
            return ReservationConfirmationFragmentArgs(passengers, outboundTrip, inboundTrip)
        }
    }
}
