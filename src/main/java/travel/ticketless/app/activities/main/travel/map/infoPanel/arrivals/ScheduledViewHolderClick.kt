/*
 * Click action that emits the ArrivalsStateError object onto the holder's adapter click subject,
 * carrying no data from the row.
 */
package travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals

import app.arrivals.panel.ArrivalsStateError
import travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals.ScheduledViewHolder

class ScheduledViewHolderClick(
  private val holder: ScheduledViewHolder
) : Function0<Unit> {
  override fun invoke() {
    holder.adapter.clickSubject.onNext(ArrivalsStateError)
  }
}
