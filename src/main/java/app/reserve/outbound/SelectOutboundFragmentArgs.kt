/*
 * Rebuilds the outbound screen's only argument, a TripsRequest, from a navigation bundle. It fails
 * fast when the argument is missing, null or of an unsupported type.
 */
package app.reserve.outbound

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable

import java.io.Serializable

import travel.ticketless.app.activities.reserve.TripsRequest

data class SelectOutboundFragmentArgs(val tripsRequest: TripsRequest) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectOutboundFragmentArgs {
            // Set first so the bundle can unmarshal the app's own Parcelable classes with this
            // app's class loader.
            bundle.classLoader = SelectOutboundFragmentArgs::class.java.classLoader
            if (bundle.containsKey("tripsRequest")) {
                val tripsRequest: TripsRequest?
                if (Parcelable::class.java.isAssignableFrom(TripsRequest::class.java) || Serializable::class.java.isAssignableFrom(
                        TripsRequest::class.java)) {
                    tripsRequest = bundle.get("tripsRequest") as TripsRequest?
                } else {
                    throw UnsupportedOperationException(TripsRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, just as a missing key is.
                if (tripsRequest == null) {
                    throw IllegalArgumentException("Argument \"tripsRequest\" is marked as non-null but was passed a null value.")
                }
                return SelectOutboundFragmentArgs(tripsRequest)
            } else {
                throw IllegalArgumentException("Required argument \"tripsRequest\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
