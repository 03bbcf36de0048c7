package app.favourites

import android.app.Application
import app.prefs.PreferenceStorage
import app.remoteconfig.RemoteConfigImpl
import app.util3.stopsMinZoom
import co.zenbevo.android.lib.dvd.model.VehicleDisplayQuery
import co.zenbevo.android.lib.firebase_utx.crashlytics.reportError
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import java.util.Optional
import stopbounds.BoundingBox
import stoplist.state.StopListRepository
import travel.ticketless.app.activities.main.travel.map.MapViewModel
import travel.ticketless.app.ui.googleMap.model.MapQueryArea

/**
 * One callback class serves many subscriptions, and kind picks the target. Any kind above 15
 * treats the item as the selected stop.
 */
class MapViewModelCallback(
  val viewModel: MapViewModel,
  val kind: Int
) : (Any?) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(item: Any?) {
    // postValue may be called from any thread. Only the latest value posted before the main-thread
    // dispatch is delivered.
    when (kind) {
      // This posts whether a stop is selected, not the stop itself.
      0 -> viewModel.stopSelected.postValue((item as Optional<*>).isPresent)
      1 -> viewModel.vehicleDisplay.enabledSubject.onNext(item as Boolean)
      2 -> viewModel.mapItems.postValue(item as List<Nothing>)
      3 -> viewModel.trafficEnabled.postValue(item as Boolean)
      4 -> viewModel.transitStopsEnabled.postValue(item as Boolean)
      5 -> viewModel.vehicleRoutesEnabled.postValue(item as Boolean)
      6 -> viewModel.vehiclesEnabled.postValue(item as Boolean)
      7 -> (viewModel.preferences as PreferenceStorage).putString("enabled_map_layers", item as String)
      8 -> {
        val area = item as MapQueryArea
        val target = viewModel.stopBoundsTarget
        // Without a stop bounds target, the map area is dropped.
        if (target != null) {
          // Stops are only shown once zoomed in past the configured minimum
          val zoomedIn = area.zoom >= stopsMinZoom(viewModel.config)
          (target as StopListRepository).bounds.onNext(
            BoundingBox(area.minLatitude, area.minLongitude, area.maxLatitude, area.maxLongitude, zoomedIn)
          )
        }
      }
      9 -> {
        val area = item as MapQueryArea
        val box = VehicleDisplayQuery.BoundingBox(area.minLatitude, area.minLongitude, area.maxLatitude, area.maxLongitude, null)
        // Unlike stop bounds, vehicle bounds are set whatever the zoom level.
        viewModel.vehicleDisplay.setBoundingBox(box)
      }
      10 -> viewModel.queryArea.postValue(item as MapQueryArea?)
      11 -> {
        val visible = item as Boolean
        val enabled = (viewModel.config as RemoteConfigImpl).isMapFeatureEnabled()
        // The state pairs the layer's visibility with the remote feature flag.
        viewModel.stopsState.postValue(StopsLayerState(visible, enabled))
      }
      // Kinds 12 to 15 behave identically. Each reports the throwable through reportError with
      // false.
      12 -> reportError(viewModel.getApplication<Application>(), item as Throwable, false)
      13 -> reportError(viewModel.getApplication<Application>(), item as Throwable, false)
      14 -> reportError(viewModel.getApplication<Application>(), item as Throwable, false)
      15 -> reportError(viewModel.getApplication<Application>(), item as Throwable, false)
      else -> viewModel.onStopSelected(item as TransitStopModel)
    }
  }
}
