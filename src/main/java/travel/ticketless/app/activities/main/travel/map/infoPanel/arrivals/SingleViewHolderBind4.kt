/*
 * Click action that emits a WatchItem onto the adapter's click subject for the single departure at
 * the holder's current position. It uses the stop's id, name and type-based icon and the
 * departure's item id, and leaves the grouping and departure flags at WatchItem's defaults.
 */
package travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals

import androidx.recyclerview.widget.RecyclerView
import app.arrivals.panel.SingleDeparture
import app.arrivals.panel.WatchItem
import transiticon.getTransitIcon
import travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals.SingleViewHolder

class SingleViewHolderBind4(receiver: SingleViewHolder) : Function0<Unit> {
  private val holder: SingleViewHolder

  init {
    holder = receiver
  }

  override fun invoke() {
    // An unbound holder, or an item there that is not a SingleDeparture, emits nothing.
    if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
      val infoPanelAdapter = holder.adapter
      (infoPanelAdapter.itemsProvider.items[holder.bindingAdapterPosition] as? SingleDeparture)
        ?.let { singleDeparture ->
          val transitStop = singleDeparture.transitStop

          infoPanelAdapter.clickSubject.onNext(
            WatchItem(
              stopId = transitStop.id,
              arrivalId = singleDeparture.itemId,
              routeName = transitStop.name,
              transitIconResource = getTransitIcon(transitStop.type),
            )
          )
        }
    }
  }
}
