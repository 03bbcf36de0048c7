/*
 * Click action that emits a WatchItem onto the adapter's click subject for the scheduled departure
 * at the holder's current position. Unlike the single and grouped variants, it marks the item as
 * grouped and passes along the departure's isDeparture flag and its item id.
 */
package travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals

import androidx.recyclerview.widget.RecyclerView
import app.arrivals.panel.ScheduledDeparture
import app.arrivals.panel.WatchItem
import transiticon.getTransitIcon
import travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals.ScheduledViewHolder

class ScheduledViewHolderBind4(
  private val holder: ScheduledViewHolder,
) : Function0<Unit> {
  override fun invoke() {
    // A holder without a current adapter position emits nothing, and so does an item there that is
    // not a ScheduledDeparture.
    if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
      val infoPanelAdapter = holder.adapter
      (infoPanelAdapter.itemsProvider.items[holder.bindingAdapterPosition] as? ScheduledDeparture)
        ?.let { scheduledDeparture ->
          val transitStop = scheduledDeparture.transitStop
          infoPanelAdapter.clickSubject.onNext(
            WatchItem(
              stopId = transitStop.id,
              routeName = transitStop.name,
              isGrouped = true,
              isDeparture = scheduledDeparture.isDeparture,
              arrivalId = scheduledDeparture.itemId,
              transitIconResource = getTransitIcon(transitStop.type),
            )
          )
        }
    }
  }
}
