/*
 * Click action that emits a NextStopTracking event onto the adapter's click subject for the
 * scheduled departure at the holder's current position, carrying its vehicle id, route name and
 * destination. Nothing is emitted when the holder has no position, the item is not a
 * ScheduledDeparture, or the departure has no vehicle id.
 */
package travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals

import androidx.recyclerview.widget.RecyclerView
import app.arrivals.panel.NextStopTracking
import app.arrivals.panel.ScheduledDeparture
import travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals.ScheduledViewHolder

class ScheduledViewHolderBind6(
  private val holder: ScheduledViewHolder
) : Function0<Unit> {
  override fun invoke() {
    if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
      val infoPanelAdapter = holder.adapter
      (infoPanelAdapter.itemsProvider.items[holder.bindingAdapterPosition] as? ScheduledDeparture)
        ?.let { scheduledDeparture ->
          scheduledDeparture.vehicleId?.let { vehicleId ->
            infoPanelAdapter.clickSubject.onNext(
              NextStopTracking(
                vehicleId = vehicleId,
                routeName = scheduledDeparture.routeName,
                destination = scheduledDeparture.destination,
              )
            )
          }
        }
    }
  }
}
