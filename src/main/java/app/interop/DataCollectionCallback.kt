/*
 * Handles two callbacks for the data collection screen, chosen by the constructor's index. One
 * navigates to outbound trip selection with a TripsRequest. The other builds a pluralized
 * passenger count label.
 */
package app.interop

import androidx.navigation.Navigation
import app.navigation.ActivityScopeHolder
import co.zenbevo.android.lib.reservations_api.model.ReservationPassengerModel
import travel.ticketless.app.activities.reserve.TripsRequest
import travel.ticketless.app.activities.reserve.dataCollection.DataCollectionFragment

class DataCollectionCallback(
    private val fragment: DataCollectionFragment,
    private val index: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (index) {
            0 -> {
                val request = p1 as TripsRequest
                // The fragment's coordinator must be an ActivityScopeHolder, because the nav
                // controller is looked up in its activity.
                val coordinator = fragment.coordinator as ActivityScopeHolder
                val controller = Navigation.findNavController(coordinator.activity, 2131362756)
                // Navigating only while the current destination has this id means a repeated
                // callback, arriving after the first navigation moved away, does nothing.
                if (controller
                        ?.currentDestination
                        ?.takeIf { destination ->
                            destination.id == 2131362215
                        } != null
                ) controller.navigate(ShowSelectOutboundAction(request))
                Unit
            }
            else -> {
                val passenger = p1 as ReservationPassengerModel
                // The ordinal picks one of two plural resources, and count is both the quantity
                // and the format argument. For count 2 and ordinal 0, the plural form for 2 is
                // formatted with 2. Any other ordinal throws.
                when (passenger.type.ordinal) {
                    0 -> fragment.resources.getQuantityString(
                        2131886082,
                        passenger.count,
                        passenger.count
                    )
                    1 -> fragment.resources.getQuantityString(
                        2131886083,
                        passenger.count,
                        passenger.count
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
