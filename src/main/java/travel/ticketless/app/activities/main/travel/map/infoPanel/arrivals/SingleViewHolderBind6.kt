/*
 * Click action that passes this holder and the adapter given at construction to
 * SingleViewHolder.showStopCalls, without reading any item itself.
 */
package travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals

import travel.ticketless.app.activities.main.travel.map.infoPanel.arrivals.SingleViewHolder

class SingleViewHolderBind6(receiver: SingleViewHolder, private val adapter: ArrivalsAdapter) : Function0<Unit> {
  private val holder: SingleViewHolder

  init {
    holder = receiver
  }

  override fun invoke() {
    SingleViewHolder.showStopCalls(holder, adapter)
  }
}
