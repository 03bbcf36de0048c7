/*
 * Re-invokes one of four composables that each take a Modifier, one typed value and a Boolean,
 * passing the stored changed flags with bit 0 set. A caller builds an instance with the values
 * from the original call and an arity code. Each invoke casts the untyped second value to the type
 * the chosen composable needs and always returns Unit.
 */
package ralvalix

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier as j_2
import co.zenbevo.android.lib.trips.models.PassengerTripRouteModel
import components.RouteLabelRow
import components.occupancyIndicator
import controls.toggleSwitch
import app.gift.GiftTicketClickAction
import sf.a_2
import sf.d_2
import sf.e_2
import travel.ticketless.app.activities.main.travel.map.infoPanel.vehicleDetails.composable.occupancyLevel
import travel.ticketless.app.ui.icons.TicketlessOccupancyLevel

/** Recompose callback for composables taking a modifier, a value and a flag; [arity] selects which one. */
class MixedScreenLambda(
    val first: j_2,
    val second: Any?,
    val third: Boolean,
    val changedFlags: Int,
    val arity: Int,
) : d_2 {

    /**
     * Holds the same fields in a different parameter order: the Boolean comes before the value,
     * and the non-null value is forwarded as second.
     */
    constructor(
        first: j_2,
        third: Boolean,
        second: Any,
        changedFlags: Int,
        arity: Int,
    ) : this(first, second, third, changedFlags, arity)

    override fun invoke(
        composer: Any?,
        changed: Any?,
    ): Any? {
        val composer = composer as Composer
        changed as Int
        // Any arity other than 0, 1 or 2 falls through to RouteLabelRow, so an out-of-range code
        // such as 7 still renders a route row or fails on the cast.
        when (arity) {
            0 -> {
                occupancyLevel(
                    first,
                    second as TicketlessOccupancyLevel, third, composer, updateChangedFlags(changedFlags or 0x1))
            }
            1 -> {
                val onClick = second as a_2<Any?>
                toggleSwitch(
                    first, third, onClick as GiftTicketClickAction,
                    composer,
                    updateChangedFlags(changedFlags or 0x1))
            }
            2 -> {
                val content = second as e_2
                occupancyIndicator(
                    first, third, content as androidx.compose.runtime.internal.ComposableLambda,
                    composer, updateChangedFlags(changedFlags or 0x1))
            }
            else -> {
                RouteLabelRow(
                    first, second as PassengerTripRouteModel, third, composer,
                    updateChangedFlags(changedFlags or 0x1))
            }
        }
        return Unit
    }
}
