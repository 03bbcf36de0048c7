package reservations2

import androidx.recyclerview.widget.DiffUtil
import co.zenbevo.android.lib.reservations_api.model.ReservationModel

object ReservationDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Both casts throw if the list holds anything but ReservationModel.
        oldItem as ReservationModel
        newItem as ReservationModel
        // True only when the id and every listed field match. A changed stop name, status, route
        // name or time counts as different.
        return oldItem.reservationId == newItem.reservationId &&
                oldItem.origin.stopName == newItem.origin.stopName &&
                oldItem.destination.stopName == newItem.destination.stopName &&
                oldItem.status == newItem.status &&
                oldItem.routeName == newItem.routeName &&
                oldItem.scheduledTripStartTime == newItem.scheduledTripStartTime &&
                oldItem.scheduledTripEndTime == newItem.scheduledTripEndTime
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as ReservationModel
        newItem as ReservationModel
        // Compares by id alone.
        return oldItem.reservationId == newItem.reservationId
    }
}
