/*
 * Click action that emits a NextStopTracking event onto the adapter's click subject for the single
 * departure at the holder's current position, carrying its vehicle id, route name and destination.
 * Nothing is emitted when the holder has no position, the item is not a SingleDeparture, or the
 * departure lacks a vehicle id.
 */
package travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals

import androidx.recyclerview.widget.RecyclerView
import app.arrivals.panel.NextStopTracking
import app.arrivals.panel.SingleDeparture
import travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals.SingleViewHolder

class SingleViewHolderBind5(receiver: SingleViewHolder) : Function0<Unit> {
  private val holder: SingleViewHolder

  init {
    holder = receiver
  }

  override fun invoke() {
    if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
      val infoPanelAdapter = holder.adapter
      (infoPanelAdapter.itemsProvider.items[holder.bindingAdapterPosition] as? SingleDeparture)
        ?.let { singleDeparture ->
          singleDeparture.vehicleId?.let { vehicleId ->
            infoPanelAdapter.clickSubject.onNext(
              NextStopTracking(
                vehicleId = vehicleId,
                routeName = singleDeparture.routeName,
                destination = singleDeparture.destination,
              )
            )
          }
        }
    }
  }
}
