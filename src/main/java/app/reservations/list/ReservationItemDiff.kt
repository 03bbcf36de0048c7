/*
 * Tells DiffUtil how to match and compare two kinds of Row, Item and ReservationItem, when a list
 * is replaced.
 */
package app.reservations.list

import androidx.recyclerview.widget.DiffUtil

object ReservationItemDiff : DiffUtil.ItemCallback<Row>() {

    /**
     * Compares whole contents. Item rows compare title and enabled. Reservation rows compare id,
     * origin, destination, reserved trip, status, passenger count and both times. Rows of
     * different types never match.
     */
    override fun areContentsTheSame(oldItem: Row, newItem: Row): Boolean {
        if (oldItem is Item && newItem is Item) {
            return oldItem.title == newItem.title && oldItem.enabled == newItem.enabled
        }
        // A mixed pair, or any other Row subclass, reports changed contents.
        if (oldItem !is ReservationItem || newItem !is ReservationItem) {
            return false
        }
        val first = oldItem.reservation
        val second = newItem.reservation
        // Only the passenger count is compared. Changing one passenger's details while keeping the
        // count does not trigger a rebind.
        return first.reservationId == second.reservationId && first.origin.stopId == second.origin.stopId &&
            first.destination.stopId == second.destination.stopId && first.reservableTripId == second.reservableTripId &&
            first.status == second.status && first.passengers.size == second.passengers.size &&
            first.scheduledTripStartTime == second.scheduledTripStartTime && first.scheduledTripEndTime == second.scheduledTripEndTime
    }

    override fun areItemsTheSame(oldItem: Row, newItem: Row): Boolean {
        // Item rows have no separate identity, so identity uses the same fields as contents.
        // Toggling enabled therefore shows up as a removal plus an insertion, not as a change.
        if (oldItem is Item && newItem is Item) {
            return oldItem.title == newItem.title && oldItem.enabled == newItem.enabled
        }
        if (oldItem is ReservationItem && newItem is ReservationItem) {
            // Reservation rows match by id alone. A status change on reservation 7 is therefore
            // the same item with changed contents, and that row is rebound.
            return oldItem.reservation.reservationId == newItem.reservation.reservationId
        }
        // A mixed pair, or any other Row type, is never the same item.
        return false
    }
}
