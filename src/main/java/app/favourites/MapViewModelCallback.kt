/*
 * Single-argument callback on a map view model that routes an item by kind. Kinds 3, 4 and 6 post
 * a boolean to a LiveData, and kind 10 posts a query area. Kinds 12 to 15 pass a throwable to
 * reportError, and any kind outside 0 to 15 selects the item as a transit stop.
 */
package app.favourites

import android.app.Application
import co.zenbevo.android.lib.dvd.model.VehicleDisplayQuery
import co.zenbevo.android.lib.firebase_utx.crashlytics.reportError
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import java.util.Optional
import stoplist.state.StopListRepository
import travel.ticketless.app.activities.main.travel.map.MapViewModel
import travel.ticketless.app.ui.googleMap.model.MapQueryArea

class MapViewModelCallback(
  val viewModel: MapViewModel,
  val kind: Int
) : (Any?) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(item: Any?) {
    when (kind) {
      // Kinds 0 to 11 are the map view model's own subscriptions, which now post inline; no caller
      // creates them, and those whose targets the view model doesn't hold throw.
      0, 1, 2, 5, 7, 8, 9, 11 -> throw IllegalStateException("kind $kind: not created by the app")
      // postValue, unlike setValue, may be called from a background thread, because the value is
      // delivered on the main thread.
      3 -> viewModel.trafficLiveData.postValue(item as Boolean)
      4 -> viewModel.stopsLiveData.postValue(item as Boolean)
      6 -> viewModel.vehiclesLiveData.postValue(item as Boolean)
      // A null area is accepted and posted as is.
      10 -> viewModel.queryAreaLiveData.postValue(item as MapQueryArea?)
      // Kinds 12 to 15 behave identically, each passing the application, the throwable and false
      // to reportError.
      12 -> reportError(viewModel.getApplication<Application>(), item as Throwable, false)
      13 -> reportError(viewModel.getApplication<Application>(), item as Throwable, false)
      14 -> reportError(viewModel.getApplication<Application>(), item as Throwable, false)
      15 -> reportError(viewModel.getApplication<Application>(), item as Throwable, false)
      else -> viewModel.selectStop(item as TransitStopModel)
    }
  }
}
