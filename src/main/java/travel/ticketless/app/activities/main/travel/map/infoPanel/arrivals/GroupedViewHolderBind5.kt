/*
 * Click action that emits a NextStopTracking event onto the adapter's click subject for the
 * grouped arrival at the holder's current position, carrying its vehicle id, route name and
 * destination. Nothing is emitted when the holder has no position, the item is not a
 * GroupedArrivalItem, or the arrival has no vehicle id.
 */
package travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals

import androidx.recyclerview.widget.RecyclerView
import app.arrivals.panel.GroupedArrivalItem
import app.arrivals.panel.NextStopTracking
import travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals.GroupedViewHolder

class GroupedViewHolderBind5(
  private val holder: GroupedViewHolder,
) : Function0<Unit> {
  override fun invoke() {
    if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
      val infoPanelAdapter = holder.adapter
      (infoPanelAdapter.itemsProvider.items[holder.bindingAdapterPosition] as? GroupedArrivalItem)
        ?.let { groupedArrivalItem ->
          groupedArrivalItem.vehicleId?.let { vehicleId ->
            infoPanelAdapter.clickSubject.onNext(
              NextStopTracking(
                vehicleId = vehicleId,
                routeName = groupedArrivalItem.routeName,
                destination = groupedArrivalItem.destination,
              )
            )
          }
        }
    }
  }
}
