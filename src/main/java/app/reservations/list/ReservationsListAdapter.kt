/*
 * Shows a RecyclerView list of two row kinds, reservation rows and plain label rows, and diffs
 * updates with ReservationItemDiff through a config built from the items dispatcher. Each kind
 * maps to its own view-type id, layout and holder: getItemViewType, onCreateViewHolder and
 * onBindViewHolder must agree on those ids, and any other row type throws IllegalStateException.
 * Reservation rows are bound with the app config, the injected clock and the adapter-wide enabled
 * flag, while each row's own enabled flag decides whether its view can be used.
 */
package app.reservations.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.config4.AppClientConfig
import app.di.ComponentHolder
import app.dispatch.ItemDispatcher
import app.reservations.ReservationsListener
import app.util3.AdapterConfigFactory
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.Clock
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class ReservationsListAdapter(
    val configProvider: ComponentHolder,
    val items: ItemDispatcher,
    val clock: Clock
) : ListAdapter<Row, RecyclerView.ViewHolder>(
    AdapterConfigFactory.createConfig(items, ReservationItemDiff)
), ReservationsListener {
    val clicks = PublishSubject.create<Any>()

    /** The background executor ([items]) the rows are built on before they are handed over. */
    val executors: ItemDispatcher get() = items
    /**
     * Read only when a row is bound, so changing it leaves rows already on screen as they are
     * until they are bound again.
     */
    var enabled: Boolean = true

    /** Whether the rows offer cancelling: the list screen's isCancellable, kept as [enabled]. */
    var firstBind: Boolean
        get() = enabled
        set(value) {
            enabled = value
        }

    override fun getItemViewType(position: Int): Int {
        // A row of any other class throws, so every item submitted to the list must be one of
        // these two kinds.
        return when (getItem(position)) {
            is ReservationItem -> 2131363448
            is Item -> 2131363449
            else -> throw IllegalStateException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            2131363448 -> {
                val view: View =
                    inflater.inflate(2131558620, parent, false)
                ReservationViewHolder(
                    this,
                    view
                )
            }

            2131363449 -> {
                val view: View =
                    inflater.inflate(2131558621, parent, false)
                BindingViewHolder(view)
            }

            else -> throw IllegalStateException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BindingViewHolder -> {
                val item = getItem(position) as Item
                val config =
                    (this.configProvider as AppClientConfig).config
                val binding = holder.binding
                binding.label.text = item.title
                val divider = binding.viewDivider
                // 0 and 8 are View.VISIBLE and View.GONE: a disabled item's divider is removed and
                // takes no space.
                divider.visibility = if (item.enabled) 0 else 8
            }

            is ReservationViewHolder -> {
                val item = getItem(position) as ReservationItem
                val config =
                    (this.configProvider as AppClientConfig).config
                val reservation = item.reservation
                // The holder is recycled, so this is overwritten on each bind and always refers to
                // the row currently shown.
                holder.reservation = reservation
                val binding = holder.binding
                val reservationView = binding.reservation
                val adapterClock = clock
                reservationView.bindReservation(reservation, config, adapterClock, enabled)
                // Set as the last step of binding, so the view's final enabled state comes from
                // the item, apart from the adapter-wide flag passed above.
                binding.reservation.isEnabled = item.enabled
            }
        }
    }

    companion object {
        /**
         * The zone is read once when the class loads, so a later change of the device zone does
         * not reach this formatter.
         */
        val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(
            FormatStyle.LONG
        ).withZone(ZoneId.systemDefault())
    }
}
