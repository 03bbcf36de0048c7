package reservations2

import androidx.recyclerview.widget.DiffUtil
import co.zenbevo.android.lib.reservations_api.model.ReservationModel

object ReservationDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        // Both casts throw if the list holds anything but ReservationModel.
        oldItem as ReservationModel
        newItem as ReservationModel
        // True only when the id and every listed field match. A changed name, status, reference or
        // time counts as different.
        return oldItem.id == newItem.id &&
                oldItem.origin.name == newItem.origin.name &&
                oldItem.destination.name == newItem.destination.name &&
                oldItem.status == newItem.status &&
                oldItem.reference == newItem.reference &&
                oldItem.departureTime == newItem.departureTime &&
                oldItem.arrivalTime == newItem.arrivalTime
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        oldItem as ReservationModel
        newItem as ReservationModel
        // Compares by id alone.
        return oldItem.id == newItem.id
    }
}
