/*
 * Shows reservation items in a RecyclerView, passing ReservationDiffCallback and the item listener
 * to AdapterConfigFactory for the list config. Every row uses one holder type, inflated from
 * widget_reservation. Binding takes the item at the position from currentList and hands it to the
 * row widget with the presenter's config and the clock.
 */
package reservations2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import co.zenbevo.android.lib.reservations_api.model.ReservationModel
import components.ComponentHolder
import app.config4.AppClientConfig
import app.dispatch.ItemDispatcher
import java.time.Clock
import app.ticketing.TicketInfoStore
import travel.nornerio.app.R
import app.util3.AdapterConfigFactory

class ReservationsAdapter(
        val presenter: ComponentHolder,
        listener: ItemDispatcher,
        val clock: Clock
) : ListAdapter<Any, RecyclerView.ViewHolder>(AdapterConfigFactory.create(listener, ReservationDiffCallback)), TicketInfoStore {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReservationViewHolder(
                this,
                LayoutInflater.from(parent.context).inflate(R.layout.widget_reservation, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ReservationViewHolder
        // These casts assume every holder is a ReservationViewHolder, every item a
        // ReservationModel and the presenter an AppClientConfig; any other type throws
        // ClassCastException.
        val item = currentList[position] as ReservationModel
        val adapter = holder.adapter
        holder.binding.reservationItem.bindReservation(
                item,
                (adapter.presenter as AppClientConfig).config,
                adapter.clock,
                false
        )
    }

}
