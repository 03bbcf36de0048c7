/*
 * Handles a tap on one entry of a trip's support menu. It closes the menu by clearing the shared
 * visibility state, then passes the matching support option and the trip to the selection
 * callback. kind picks the option: 0, 1 and 2 map to the first three options, and any other value
 * maps to the fourth.
 */
package app.triphistory.compose

import co.zenbevo.android.lib.trips.models.PassengerTripModel
import functions.TwoArgFunction
import functions.ZeroArgFunction
import app.compose.MutableValueState
import tripgroups.FirstSupportOption
import tripgroups.FourthSupportOption
import tripgroups.SecondSupportOption
import tripgroups.ThirdSupportOption

/**
 * Hides the trip menu and reports the support option chosen by [kind] for [trip].
 */
class TripMenuItemAction(
    val onSupportItemSelected: TwoArgFunction,
    val trip: PassengerTripModel,
    val menuShown: MutableValueState<Boolean>,
    val kind: Int
) : ZeroArgFunction<Any?> {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                // The menu state is cleared before the callback runs, so any code the callback
                // triggers reads it as false.
                menuShown.value = false
                onSupportItemSelected.invoke(
                    FirstSupportOption,
                    trip
                )
            }

            1 -> {
                menuShown.value = false
                onSupportItemSelected.invoke(
                    SecondSupportOption,
                    trip
                )
            }

            2 -> {
                menuShown.value = false
                onSupportItemSelected.invoke(
                    ThirdSupportOption,
                    trip
                )
            }

            else -> {
                menuShown.value = false
                onSupportItemSelected.invoke(
                    FourthSupportOption,
                    trip
                )
            }
        }
    }
}
