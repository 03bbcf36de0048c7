/*
 * Click action that emits the ArrivalsStateError object onto the holder's adapter click subject.
 */
package travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals

import app.arrivals.panel.ArrivalsStateError

class GroupedViewHolderClick(
  private val holder: GroupedViewHolder,
) : Function0<Unit> {
  override fun invoke() {
    holder.adapter.clickSubject.onNext(ArrivalsStateError)
  }
}
