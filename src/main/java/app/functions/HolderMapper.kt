package app.functions

import co.zenbevo.android.lib.reservations_api.model.ReservationPassengerModel
import io.reactivex.rxjava3.functions.Function
import passengers.ui.PassengerAdapter
import passengers.ui.PassengerItem
import passengers.ui.PassengerViewHolder

/**
 * A passenger row's count button: kind 18 takes one passenger of the row's type off the chosen
 * passengers, kind 20 adds one. The input is the passengers chosen so far; the row's passenger is
 * replaced with its new count in it and in the adapter's rows (which are redrawn, as every row's
 * buttons follow the total), and the new choice is returned.
 */
class HolderMapper(
    private val holder: PassengerViewHolder,
    private val kind: Int,
    private val adapter: PassengerAdapter,
) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val change = when (kind) {
            18 -> -1
            20 -> 1
            else -> throw IllegalStateException("HolderMapper kind $kind")
        }
        val old = holder.passengerModel
        val new = old.copy(count = (old.count + change).coerceAtLeast(0))
        val index = adapter.items.indexOfFirst { it is PassengerItem && it.model == old }
        if (index != -1) {
            adapter.items[index] = PassengerItem(new)
            adapter.notifyDataSetChanged()
        }
        @Suppress("UNCHECKED_CAST")
        return (t as List<ReservationPassengerModel>).map { if (it == old) new else it }
    }
}
