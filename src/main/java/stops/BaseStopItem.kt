/*
 * Gives stop rows a fixed row kind, which getType reports so the adapter can pick their view.
 */
package stops

import co.zenbevo.android.lib.reservations_api.model.ReservableStopModel
import stops.StopsAdapter.StopItemType

abstract class BaseStopItem(val itemType: StopItemType, model: ReservableStopModel) : StopListItem(itemType) {
  override fun getType() = itemType
}
