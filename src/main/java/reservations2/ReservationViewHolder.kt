package reservations2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.WidgetReservationBinding

/** A reservation row of the ticket screen's list: [adapter] is the list it belongs to. */
class ReservationViewHolder(val adapter: ReservationsAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val binding: WidgetReservationBinding = WidgetReservationBinding.bind(view)
}
