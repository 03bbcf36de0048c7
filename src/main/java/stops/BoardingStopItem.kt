/*
 * Wraps a stop model as a boarding-stop row, which the adapter draws with a segment holder.
 */
package stops

import co.zenbevo.android.lib.reservations_api.model.ReservableStopModel
import stops.StopsAdapter.StopItemType

data class BoardingStopItem(val model: ReservableStopModel) : BaseStopItem(StopItemType.BOARDING_STOP, model) {
  override fun toString() = "BoardingStop(model=$model)"
}
