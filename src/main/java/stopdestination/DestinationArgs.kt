/*
 * Reads the destination step's argument from a navigation Bundle: the origin stop under
 * "boardingStop", which must be present and non-null.
 */
package stopdestination

import android.os.Bundle
import androidx.navigation.NavArgs
import co.zenbevo.android.lib.reservations_api.model.ReservableStopModel

/** The destination stop step's navigation argument: the chosen origin (ShowSelectDestination's "boardingStop"). */
data class DestinationArgs(
    val origin: ReservableStopModel,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): DestinationArgs {
            // Without the class's own loader the bundle could fail to unmarshal the
            // ReservableStopModel parcelable.
            bundle.classLoader = DestinationArgs::class.java.classLoader
            // An absent key and a key holding null throw different messages.
            if (!bundle.containsKey("boardingStop")) {
                throw IllegalArgumentException("Required argument \"boardingStop\" is missing and does not have an android:defaultValue")
            }
            @Suppress("DEPRECATION")
            val origin = bundle.getParcelable<ReservableStopModel>("boardingStop")
                ?: throw IllegalArgumentException("Argument \"boardingStop\" is marked as non-null but was passed a null value.")
            return DestinationArgs(origin)
        }
    }
}
