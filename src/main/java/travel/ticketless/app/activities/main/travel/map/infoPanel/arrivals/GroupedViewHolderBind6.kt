/*
 * Click action that passes this holder and the adapter given at construction to
 * GroupedViewHolder.showStopCalls.
 */
package travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals

import travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals.GroupedViewHolder

class GroupedViewHolderBind6(
  private val holder: GroupedViewHolder,
  private val adapter: ArrivalsAdapter,
) : Function0<Unit> {
  override fun invoke() {
    GroupedViewHolder.showStopCalls(holder, adapter)
  }
}
