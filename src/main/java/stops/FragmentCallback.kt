/*
 * Forwards Rx emissions to a stop-selection fragment: with index 0 the value is cast to a stop
 * model and selected, and any other index just refreshes the content.
 */
package stops

import co.zenbevo.android.lib.reservations_api.model.ReservableStopModel
import io.reactivex.rxjava3.functions.Consumer
import travel.nornerio.app.activities.reserve.stops.SelectStopsFragment

class FragmentCallback(
    val fragment: SelectStopsFragment,
    val index: Int
) : Consumer<Any> {
  override fun accept(t: Any) {
    when (index) {
      0 -> {
        fragment.onStopSelected(t as ReservableStopModel)
      }
      else -> {
        fragment.refreshContent()
      }
    }
  }
}
