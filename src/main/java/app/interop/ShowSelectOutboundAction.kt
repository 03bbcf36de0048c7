/*
 * Navigation directions for one fixed action id. They pass a TripsRequest to the destination under
 * the key tripsRequest, and two instances are equal whenever their requests are equal.
 */
package app.interop

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import travel.ticketless.app.activities.reserve.TripsRequest

class ShowSelectOutboundAction(val tripsRequest: TripsRequest) : NavDirections {

    /**
     * A new Bundle is built on each read. TripsRequest is stored as Parcelable when it implements
     * that, else as Serializable, and a type that is neither throws here.
     */
    override val arguments: Bundle get() {
        val bundle = Bundle()
        when {
            Parcelable::class.java.isAssignableFrom(TripsRequest::class.java) ->
                bundle.putParcelable("tripsRequest", tripsRequest as Parcelable)
            Serializable::class.java.isAssignableFrom(TripsRequest::class.java) ->
                bundle.putSerializable("tripsRequest", tripsRequest as Serializable)
            else -> throw UnsupportedOperationException(
                TripsRequest::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return bundle
    }

    override val actionId: Int get() = 2131363059

    /**
     * Only tripsRequest decides equality, which matches hashCode, since the action id is the same
     * for every instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowSelectOutboundAction) return false
        if (tripsRequest != other.tripsRequest) return false
        return true
    }

    override fun hashCode(): Int = tripsRequest.hashCode()

    override fun toString(): String = "ShowSelectOutbound(tripsRequest=$tripsRequest)"

}
