/*
 * Rebuilds the inbound-selection screen's navigation arguments from a Bundle. fromBundle reads the
 * trips request first and then the outbound trip. Each must be present and non-null, or an
 * IllegalArgumentException is thrown before the data class is built.
 */
package app.reserve.inbound

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import co.zenbevo.android.lib.reservations_api.model.ReservableTripModel
import java.io.Serializable
import travel.nornerio.app.activities.reserve.TripsRequest

data class SelectInboundFragmentArgs(
    val tripsRequest: TripsRequest,
    val outboundTrip: ReservableTripModel
 ) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectInboundFragmentArgs {
            // Setting the class loader first lets the bundle unparcel the app's own model classes
            // when the values are read.
            bundle.classLoader = SelectInboundFragmentArgs::class.java.classLoader
            val __tripsRequest : TripsRequest?
            if (bundle.containsKey("tripsRequest")) {
                // Only the declared type is checked here, not the stored value. A TripsRequest
                // that is neither Parcelable nor Serializable makes every call throw
                // UnsupportedOperationException, even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(TripsRequest::class.java) ||
                        Serializable::class.java.isAssignableFrom(TripsRequest::class.java)) {
                    __tripsRequest = bundle.get("tripsRequest") as TripsRequest?
                } else {
                    throw UnsupportedOperationException(TripsRequest::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // containsKey alone does not rule out a key stored with a null value, so that case
                // is rejected separately.
                if (__tripsRequest == null) {
                    throw IllegalArgumentException("Argument \"tripsRequest\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tripsRequest\" is missing and does not have an android:defaultValue")
            }
            // The outbound trip goes through the same three checks: the key is present, the type
            // can be stored in a bundle, and the value is non-null.
            val __outboundTrip : ReservableTripModel?
            if (bundle.containsKey("outboundTrip")) {
                if (Parcelable::class.java.isAssignableFrom(ReservableTripModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(ReservableTripModel::class.java)) {
                    __outboundTrip = bundle.get("outboundTrip") as ReservableTripModel?
                } else {
                    throw UnsupportedOperationException(ReservableTripModel::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__outboundTrip == null) {
                    throw IllegalArgumentException("Argument \"outboundTrip\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"outboundTrip\" is missing and does not have an android:defaultValue")
            }
            return SelectInboundFragmentArgs(__tripsRequest, __outboundTrip)
        }
    }
}
