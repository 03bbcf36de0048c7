/*
 * Wraps a stop model as an ordinary stop row, bound by StopViewHolder.
 */
package stops

import co.zenbevo.android.lib.reservations_api.model.ReservableStopModel
import stops.StopsAdapter.StopItemType

data class StopItem(val model: ReservableStopModel) : BaseStopItem(StopItemType.STOP, model) {
  override fun toString() = "Stop(model=$model)"
}
