package stops

import co.zenbevo.android.lib.reservations_api.model.ReservableStopModel
import travel.nornerio.app.activities.reserve.stops.SelectStopsAdapter.StopItemType

/**
 * getType returns the StopItemType fixed by each subclass at construction.
 */
abstract class BaseStopItem(val itemType: StopItemType, model: ReservableStopModel) : StopListItem(itemType) {
  override fun getType() = itemType
}
