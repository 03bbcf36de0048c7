package stops

import co.zenbevo.android.lib.reservations_api.model.ReservableStopModel
import travel.nornerio.app.activities.reserve.stops.SelectStopsAdapter.StopItemType

/**
 * Typed BOARDING_STOP; toString labels it BoardingStop, not the class name.
 */
data class BoardingStopItem(val model: ReservableStopModel) : BaseStopItem(StopItemType.BOARDING_STOP, model) {
  override fun toString() = "BoardingStop(model=$model)"
}
