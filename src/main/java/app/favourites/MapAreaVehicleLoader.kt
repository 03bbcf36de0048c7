/*
 * Supplies mode-selected steps for loading map content per area: a live custom-location query for
 * an area, a decision on whether a new area needs a vehicle load, unwrapping a vehicle result,
 * re-mapping vehicles on each app state change, and a zoom check. Mode 1 reads and clears
 * lastQueryArea, which MapAreaRecorder writes in its non-zero mode, and it reports to
 * vehiclesZoomedOutSubject on every call.
 */
package app.favourites

import agencydb.AgencyDatabaseProvider
import agencydb.CustomLocationEntityMapper
import agencydb.CustomLocationQueryCallable
import androidx.room.RoomSQLiteQuery
import androidx.room.rxjava3.RxRoom
import appstatemapping.VehicleAppStateMapper
import co.zenbevo.android.lib.dvd.model.VehicleDisplayListModel
import co.zenbevo.android.lib.firebase_utx.crashlytics.reportErrorTask
import co.zenbevo.android.lib.lifecycle_utx.appState.AppStateTracker
import app.location.CustomLocationQuery
import customlocationstore.CustomLocationRepositoryImpl
import extensions.applicationFrom
import extensions.getSecondComponent
import helpers.exceptionOf
import helpers.toOptional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableNever
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Optional
import results.CustomLocationResultMapper
import settings.SettingsStore
import app.resource.ValueHolder
import travel.nornerio.app.activities.main.travel.map.MapViewModel
import travel.nornerio.app.ui.googleMap.model.MapQueryArea

class MapAreaVehicleLoader(val map: MapViewModel, val mode: Int) : Function<Any, Any> {
    override fun apply(arg: Any): Any {
        when (mode) {
            0 -> {
                val area = arg as MapQueryArea
                return with(map) {
                    val repository = customLocationRepository
                    // aboveStopsZoom is true at or above the second session threshold and travels
                    // inside the CustomLocationQuery to the result mapper. The SQL filter itself
                    // uses only the four bounds.
                    val aboveStopsZoom = area.zoomLevel >= session.getSecondComponent()
                    val minLatitude = area.minLatitude
                    val maxLatitude = area.maxLatitude
                    val minLongitude = area.minLongitude
                    val maxLongitude = area.maxLongitude
                    val query = CustomLocationQuery(minLatitude, maxLatitude, minLongitude, maxLongitude, aboveStopsZoom)
                    val repositoryImpl = repository as CustomLocationRepositoryImpl
                    val dao = (repositoryImpl.databaseProvider as AgencyDatabaseProvider).database.customLocationDao()
                    // With the placeholders bound in this order, the statement keeps the rows
                    // inside the area's bounds, edges included.
                    val statement = RoomSQLiteQuery.acquire(
                        "SELECT * FROM custom_location\n        WHERE latitude >= ?\n        AND latitude <= ?\n        AND longitude >= ?\n        AND longitude <= ?",
                        4
                    )
                    statement.bindDouble(1, minLatitude)
                    statement.bindDouble(2, maxLatitude)
                    statement.bindDouble(3, minLongitude)
                    statement.bindDouble(4, maxLongitude)
                    val tables = arrayOf("custom_location")
                    val callable = CustomLocationQueryCallable(dao, statement, 3)
                    // RxRoom.createObservable watches the custom_location table and runs the
                    // callable again whenever that table changes. This stream can therefore emit
                    // again for the same area after database writes.
                    val observable = RxRoom.createObservable(dao.db, false, tables, callable)
                        .map(CustomLocationEntityMapper.INSTANCE)
                    // Both subscription and observation use the io scheduler, so the query and the
                    // result mapping run off the main thread.
                    val scheduler = Schedulers.io()
                    observable.observeOn(scheduler).subscribeOn(scheduler)
                        .map(CustomLocationResultMapper(18, repositoryImpl, query, false))
                }
            }
            1 -> {
                val area = arg as MapQueryArea
                return with(map) {
                    val vehicleVisibilityThreshold = (session as SettingsStore).dvdVehicleVisibleZoom.toFloat()
                    val trafficSubject = vehiclesZoomedOutSubject

                    // For example, with a dvdVehicleVisibleZoom of 12, zoom 11 reports true and
                    // returns empty. Zoom 13 with no recorded area returns the area. Zoom 13
                    // inside the recorded area scaled by 2.0 returns empty.
                    val needsLoading = if (area.zoomLevel < vehicleVisibilityThreshold) {
                        // Zoomed out too far: nothing is loaded and the last area is forgotten
                        trafficSubject.onNext(true)
                        lastQueryArea = null
                        false
                    } else {
                        val displayedArea = lastQueryArea

                        if (displayedArea != null && MapViewModel.containsArea(
                                map,
                                area,
                                MapViewModel.scaleArea(displayedArea, 2.0)
                            )
                        ) {
                            trafficSubject.onNext(false)
                            false
                        } else {
                            trafficSubject.onNext(false)
                            true
                        }
                    }

                    if (needsLoading) area.toOptional() else Optional.empty<MapQueryArea>()
                }
            }
            2 -> {
                val vehicleResource = arg as ValueHolder<*>
                return with(map) {
                    // An exception held by the result is reported and processing continues. A null
                    // value maps to an observable that never emits, so nothing goes downstream for
                    // that result.
                    vehicleResource.exceptionOf()?.let { applicationFrom().reportErrorTask(it, false) }
                    (vehicleResource.get() as VehicleDisplayListModel?)?.let {
                        Observable.just(it)
                    } ?: ObservableNever.INSTANCE
                }
            }
            3 -> {
                val vehicles = arg as VehicleDisplayListModel
                return with(map) {
                    (uxApp as AppStateTracker).states.distinctUntilChanged()
                        .switchMap(VehicleAppStateMapper(25, vehicles))
                }
            }
            else -> {
                val area = arg as MapQueryArea
                return with(map) {
                    // Returns true below the second session threshold, the same zoom boundary that
                    // mode 0 uses for aboveStopsZoom.
                    area.zoomLevel < session.getSecondComponent()
                }
            }
        }
    }
}
