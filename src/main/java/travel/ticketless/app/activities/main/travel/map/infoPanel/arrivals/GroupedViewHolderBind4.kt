/*
 * Click action that emits a WatchItem onto the adapter's click subject for the grouped arrival at
 * the holder's current position. The WatchItem is built from the arrival's stop id, name and
 * type-based icon and from the arrival id.
 */
package travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals

import androidx.recyclerview.widget.RecyclerView
import app.arrivals.panel.GroupedArrivalItem
import app.arrivals.panel.WatchItem
import transiticon.getTransitIcon
import travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals.GroupedViewHolder

class GroupedViewHolderBind4(
  private val holder: GroupedViewHolder,
) : Function0<Unit> {
  override fun invoke() {
    // Nothing is emitted for a holder with no current adapter position, or when the item there is
    // not a GroupedArrivalItem.
    if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
      val infoPanelAdapter = holder.adapter
      (infoPanelAdapter.itemsProvider.items[holder.bindingAdapterPosition] as? GroupedArrivalItem)
        ?.let { groupedArrivalItem ->
          val transitStop = groupedArrivalItem.transitStop
          infoPanelAdapter.clickSubject.onNext(
            WatchItem(
              stopId = transitStop.id,
              arrivalId = groupedArrivalItem.id,
              routeName = transitStop.name,
              transitIconResource = getTransitIcon(transitStop.type),
            )
          )
        }
    }
  }
}
