package passengers.ui

import co.zenbevo.android.lib.reservations_api.model.ReservationPassengerModel
import travel.ticketless.app.activities.reserve.passengers.SelectPassengersAdapter

/**
 * Equality and hash follow the wrapped model only, so two items wrapping equal models compare
 * equal.
 */
class PassengerItem(val model: ReservationPassengerModel) : PassengerListItem(PassengerAdapter.PassengerItemType.PASSENGER) {

    override fun hashCode(): Int = model.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassengerItem) return false

        if (model != other.model) return false

        return true
    }

    override fun toString(): String = "Passenger(model=$model)"
}
