/*
 * RxJava consumer bound to a map fragment, where kind decides what an emitted item triggers. Kinds
 * 0 and 1 ignore the item: one reloads stops, the other opens stop calls for the ticketing
 * service's pending payload. Kind 2 stores the item as the main view model's selected location,
 * and any other kind passes it on as a query area via onNext.
 */
package app.favourites

import app.main.MainViewModel2
import app.navigation.MainNavigator
import co.zenbevo.android.lib.location.LocationModel
import io.reactivex.rxjava3.functions.Consumer
import ticketing.TicketingService
import travel.ticketless.app.activities.main.travel.map.MapFragment
import travel.ticketless.app.activities.main.travel.map.MapViewModel
import travel.ticketless.app.ui.googleMap.model.MapQueryArea

class MapFragmentConsumer(
  val fragment: MapFragment,
  val kind: Int
) : Consumer<Any> {
  override fun accept(item: Any) {
    when (kind) {
      0 -> fragment.reloadStops()
      1 -> {
        val payload = ((fragment.viewModel as MapViewModel).ticketingService as TicketingService).pendingPayload()
        // When nothing is pending, the emission is dropped without navigating.
        if (payload != null) {
          (fragment.navigator as MainNavigator).openStopCalls(payload)
        }
      }
      2 -> {
        val model = item as LocationModel
        (fragment.mainViewModel as MainViewModel2).selectedLocation = model
      }
      else -> {
        val area = item as MapQueryArea
        (fragment.viewModel as MapViewModel).queryAreas.onNext(area)
      }
    }
  }
}
