package app.reservations.list

import androidx.recyclerview.widget.DiffUtil

object ReservationItemDiff : DiffUtil.ItemCallback<Row>() {

    /**
     * Compares whole contents. Item rows compare title and enabled. Reservation rows compare id,
     * origin, destination, booking reference, status, passenger count and both times. Rows of
     * different types never match.
     */
    override fun areContentsTheSame(oldItem: Row, newItem: Row): Boolean {
        if (oldItem is Item && newItem is Item) {
            return oldItem.title == newItem.title && oldItem.enabled == newItem.enabled
        }
        if (oldItem !is ReservationItem || newItem !is ReservationItem) {
            return false
        }
        val first = oldItem.reservation
        val second = newItem.reservation
        return first.id == second.id && first.origin.id == second.origin.id &&
            first.destination.id == second.destination.id && first.bookingReference == second.bookingReference &&
            first.status == second.status && first.passengerCount == second.passengerCount &&
            first.departureTime == second.departureTime && first.arrivalTime == second.arrivalTime
    }

    /**
     * Compares identity only. Reservation rows match on id alone, so rows with edited fields still
     * pair up.
     */
    override fun areItemsTheSame(oldItem: Row, newItem: Row): Boolean {
        if (oldItem is Item && newItem is Item) {
            return oldItem.title == newItem.title && oldItem.enabled == newItem.enabled
        }
        if (oldItem is ReservationItem && newItem is ReservationItem) {
            return oldItem.reservation.id == newItem.reservation.id
        }
        return false
    }
}
