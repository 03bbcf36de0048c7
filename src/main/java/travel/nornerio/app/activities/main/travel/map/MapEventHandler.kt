/*
 * Turns a map tap, arriving as a MapEvent, into a selection on the map view model. Transit stop,
 * place and custom location events carry only a key, so each branch loads the full record on the
 * io scheduler, keeps the first result and hands it to a callback object that calls the view model
 * or publishes on the stop selection bus, with errors sent to showError. Vehicle and clear events
 * publish on the bus at once. Each lookup's disposable is added to the view model's subscriptions.
 */
package travel.nornerio.app.activities.main.travel.map

import travel.ticketless.app.activities.main.travel.map.MapFragment

import agency.cache.CustomLocationRepository
import agencydb.AgencyLocalSource
import agency.cache.AgencyRowsTask
import analytics.FirebaseAnalyticsTracker
import analyticsparams.EventParamsBuilder
import co.zenbevo.android.lib.agencies_api.impl.AgencyCustomLocationMapper
import co.zenbevo.android.lib.agencies_api.impl.room.OptionalCustomLocationMapper
import co.zenbevo.android.lib.search_api.place.impl.room.ZenbeVoPlacesRoomStore
import co.zenbevo.android.lib.transit_api.impl.ZenbeVoTransitStopSource
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import mapevent.ClearSelectionEvent
import mapevent.CustomLocationEvent
import mapevent.MapEvent
import mapevent.PlaceEvent
import mapevent.TransitStopEvent
import mapevent.VehicleEvent
import mapfunctions.MapFunctions
import app.place.data.PlaceQueryCallable
import rxmappers.IndexedFunction
import selection.SelectionCleared
import selection.VehicleSelected
import selectionbus.DefaultStopSelectionBus
import app.util3.RoomQueryFactory
import androidx.room.rxjava3.RxRoom
import agency.cache.CustomLocationEntity
import java.util.Optional
import java.util.concurrent.Callable

/**
 * Handles a [MapEvent] triggered by a map interaction. This will select the associated
 * item and log that the transit panel was opened.
 */
class MapEventHandler(private val fragment: MapFragment) : Function1<MapEvent, Unit> {
    /**
     * The analytics event is logged for every subtype and before any lookup finishes, so it is
     * recorded even if a lookup later fails.
     */
    override fun invoke(event: MapEvent) {
        val viewModel = fragment.viewModel as MapViewModel
        val subscriptions = viewModel.subscriptions

        when (event) {
            is TransitStopEvent -> {
                val place = event.place
                // firstOrError keeps the first stop and ends the stream; a source that completes
                // empty fails with NoSuchElementException, which reaches showError. Work runs on
                // the io scheduler, so selectStop is called off the main thread.
                val transitStopSubscription = (viewModel.preferencesRepository as ZenbeVoTransitStopSource)
                    .getTransitStopByPrimaryCode(place.primaryCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .firstOrError()
                // subscribeBy takes onError first, then onSuccess; MapViewModelSelectMapMarker1
                // forwards the stop to selectStop.
                val selectTransitStopSubscription = transitStopSubscription.subscribeBy(
                    viewModel::showError,
                    MapViewModelSelectMapMarker1(
                        1, viewModel, MapViewModel::class.java, "selectTransitStop",
                        "selectTransitStop(Lco/zenbevo/android/lib/transit_api/model/TransitStopModel;)V", 0
                    )
                )

                subscriptions.add(selectTransitStopSubscription)
            }
            is PlaceEvent -> {
                val place = event.place
                val store = viewModel.placesStore as ZenbeVoPlacesRoomStore
                val placeDao = store.placeDao()
                // Room query that re-emits whenever the Place table changes
                val query = RoomQueryFactory.acquire(1, "SELECT * FROM Place where placeId = ?")
                // Bind indices start at 1, so this fills the one placeholder with the tapped
                // place's id.
                query.bindString(1, place.placeId)
                val places = RxRoom.createObservable(placeDao.database, false, arrayOf("Place"), PlaceQueryCallable(placeDao, query, 0))
                    .map(IndexedFunction(6, store))
                // The Room observable re-emits on every Place table change; firstOrError keeps
                // only the current row and unsubscribes, so later edits never re-select the place.
                val placeSubscription = places
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .firstOrError()
                // MapViewModelSelectMapMarker3 publishes PlaceSelected on the stop selection bus
                // instead of calling a view model method.
                val selectTransitPlaceSubscription = placeSubscription.subscribeBy(
                    viewModel::showError,
                    MapViewModelSelectMapMarker3(
                        1, viewModel, MapViewModel::class.java, "selectPlace",
                        "selectPlace(Lco/zenbevo/android/lib/search_api/impl/model/place/PlaceModel;)V", 0
                    )
                )
                subscriptions.add(selectTransitPlaceSubscription)
            }
            is CustomLocationEvent -> {
                val location = event.customLocation
                val repository = viewModel.customLocationCache as CustomLocationRepository
                val localSource = repository.localSource as AgencyLocalSource
                val customLocationDao = localSource.database.customLocationDao()
                // Room query that re-emits whenever the custom_location table changes
                val query = RoomQueryFactory.acquire(1, "SELECT * FROM custom_location WHERE id = ? LIMIT 1")
                query.bindString(1, location.identifier)
                // The callable yields an Optional, which covers an id with no matching row.
                val locations = RxRoom.createObservable(customLocationDao.database, false, arrayOf("custom_location"), AgencyRowsTask(customLocationDao, query, 1) as Callable<Optional<CustomLocationEntity>>)
                    .map(OptionalCustomLocationMapper)
                // firstOrError again turns the live query into a single lookup; the row passes
                // AgencyCustomLocationMapper before it and toCustomLocationModel after, and
                // MapViewModelSelectMapMarker6 publishes the result as CustomLocationSelected.
                val locationSingle = locations
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .map(AgencyCustomLocationMapper(repository))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .firstOrError()
                    .map(MapFunctions.toCustomLocationModel)
                val locationSelectionSubscription = locationSingle.subscribeBy(
                    viewModel::showError,
                    MapViewModelSelectMapMarker6(
                        1, viewModel, MapViewModel::class.java, "selectCustomLocation",
                        "selectCustomLocation(Lco/zenbevo/android/lib/agencies_api/model/AgencyCustomLocationModel;)V", 0
                    )
                )
                subscriptions.add(locationSelectionSubscription)
            }
            is VehicleEvent -> {
                val stopSelectionBus = viewModel.stopSelectionBus as DefaultStopSelectionBus
                // No lookup is needed: the vehicle in the event is published on the bus directly,
                // on the calling thread.
                stopSelectionBus.events.onNext(VehicleSelected(event.vehicle))
            }
            is ClearSelectionEvent -> {
                val stopSelectionBus = viewModel.stopSelectionBus as DefaultStopSelectionBus
                stopSelectionBus.events.onNext(SelectionCleared)
            }
        }
        val tracker = fragment.prefs as FirebaseAnalyticsTracker
        tracker.logEvent("transit_panel_opened", EventParamsBuilder(21))
    }
}
