/*
 * Builds the navigation action that carries the chosen boarding stop to its destination. The
 * action id is fixed, and arguments builds a fresh Bundle on every read, so the stop is packed at
 * the moment of navigation.
 */
package app.destination.select

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.zenbevo.android.lib.reservations_api.model.ReservableStopModel
import java.io.Serializable

data class ShowSelectDestination(
    val boardingStop: ReservableStopModel,
) : NavDirections {

    // Resource id of the navigation action.
    override val actionId: Int
        get() = 2131363056

    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable is checked before Serializable, so a model implementing both is stored as
            // Parcelable, and one implementing neither makes reading arguments throw.
            if (Parcelable::class.java.isAssignableFrom(ReservableStopModel::class.java)) {
                putParcelable("boardingStop", boardingStop as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ReservableStopModel::class.java)) {
                putSerializable("boardingStop", boardingStop as Serializable)
            } else {
                throw UnsupportedOperationException(
                    ReservableStopModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
}
