/*
 * Click action that passes this holder and the adapter given at construction to
 * ScheduledViewHolder.showStopCalls.
 */
package travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals

import travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals.ScheduledViewHolder

class ScheduledViewHolderBind5(
  private val holder: ScheduledViewHolder,
  private val adapter: ArrivalsAdapter,
) : Function0<Unit> {
  override fun invoke() {
    ScheduledViewHolder.showStopCalls(holder, adapter)
  }
}
