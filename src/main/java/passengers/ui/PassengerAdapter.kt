package passengers.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.settings.ComponentHolder
import co.zenbevo.android.lib.reservations_api.model.ReservationPassengerModel
import io.reactivex.rxjava3.subjects.BehaviorSubject
import travel.ticketless.app.R
import travel.ticketless.app.activities.reserve.passengers.SelectPassengersAdapter

class PassengerAdapter(val settingsProvider: ComponentHolder) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), PassengerAdapterListener {

    /**
     * A BehaviorSubject replays its latest value to new subscribers. It receives the results of
     * the row button clicks.
     */
    override val itemsSubject: BehaviorSubject<Any> = BehaviorSubject.create()
    val items: MutableList<PassengerListItem> = mutableListOf()

    @SuppressLint("NotifyDataSetChanged")
    override fun setItems(newItems: List<ReservationPassengerModel>) {
        items.clear()
        newItems.forEachIndexed { index, model ->
            items.add(PassengerItem(model))

            if (index < newItems.size - 1) {
                items.add(DividerItem)
            }
        }

        // Full refresh, so every row rebinds and re-reads the shared passenger total.
        notifyDataSetChanged()
        // The rows' buttons change the passengers chosen from here on.
        itemsSubject.onNext(newItems)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Type 0 must match PassengerViewHolder and 1 DividerViewHolder in onCreateViewHolder. Keep
     * both in step.
     */
    override fun getItemViewType(position: Int): Int = when (items[position].type) {
        PassengerItemType.PASSENGER -> 0
        else -> 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> PassengerViewHolder(
            this, LayoutInflater.from(parent.context).inflate(R.layout.row_passenger, parent, false),
        )
        1 -> DividerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.divider, parent, false))
        else -> error("View type $viewType is not supported!")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PassengerViewHolderBase).bind(items[position])
    }

    /** What a row of the list is: a passenger, or the divider between two. */
    enum class PassengerItemType { PASSENGER, DIVIDER }

    companion object
}
