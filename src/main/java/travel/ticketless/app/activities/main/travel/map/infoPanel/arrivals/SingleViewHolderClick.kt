/*
 * Click action that ignores the row's item and position and emits the ArrivalsStateError object
 * onto the holder's adapter click subject.
 */
package travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals

import app.arrivals.panel.ArrivalsStateError
import travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals.SingleViewHolder

class SingleViewHolderClick(receiver: SingleViewHolder) : Function0<Unit> {
  private val holder: SingleViewHolder

  init {
    holder = receiver
  }

  override fun invoke() {
    holder.adapter.clickSubject.onNext(ArrivalsStateError)
  }
}
