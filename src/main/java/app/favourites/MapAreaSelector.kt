/*
 * Provides mode-selected steps for the map's area pipeline: widening an area, deciding whether a
 * new query area needs a reload, mapping stop ids through the stop repository, and a filter on the
 * vehicle display settings. As a Function, mode 0 scales, mode 1 decides loading and returns an
 * Optional, and every other mode maps ids. The Predicate ignores both its argument and the mode.
 * Mode 1 reads visibleArea, which MapAreaRecorder mode 0 writes, and pushes a value to
 * trafficEnabledSubject on every call.
 */
package app.favourites

import extensions.getFirstComponent
import extensions.getSecondComponent
import helpers.toOptional
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.util.Optional
import settings.SettingsStore
import stopmapping.StopListMapper
import transitstops.TransitStopRepositoryImpl
import travel.nornerio.app.activities.main.travel.map.MapViewModel
import travel.nornerio.app.ui.googleMap.model.MapQueryArea

class MapAreaSelector(val map: MapViewModel, val mode: Int) : Function<Any, Any>, Predicate<Any> {
    override fun apply(arg1: Any): Any {
        when (mode) {
            0 -> {
                val area = arg1 as MapQueryArea
                // Returns the area passed through MapViewModel.scaleArea with factor 3.0.
                return MapViewModel.scaleArea(area, 3.0)
            }
            1 -> {
                return with(map) {
                    val queryingArea = arg1 as MapQueryArea
                    // needsLoading is false below the first session threshold and true when no
                    // area is recorded yet. It is also true when the query leaves the recorded
                    // area's scaled bounds. Otherwise it is true only when the zoom crossed the
                    // second threshold.
                    val needsLoading =
                        if (queryingArea.zoomLevel < session.getFirstComponent()) {
                            // Zoomed out too far: nothing is loaded and the last area is forgotten
                            trafficEnabledSubject.onNext(true)
                            visibleArea = null
                            false
                        } else {
                            val displayedArea = visibleArea
                            if (displayedArea == null) {
                                trafficEnabledSubject.onNext(false)
                                true
                            } else {
                                val needToLoadOuterRadius =
                                    displayedArea.zoomLevel < session.getSecondComponent()
                                val displayedZoom = displayedArea.zoomLevel
                                val outerBounds =
                                    if (needToLoadOuterRadius) MapViewModel.scaleArea(displayedArea, 2.0)
                                    else MapViewModel.scaleArea(displayedArea, 1.3333333333333333)

                                if (!MapViewModel.containsArea(map, queryingArea, outerBounds)) {
                                    trafficEnabledSubject.onNext(false)
                                    true
                                } else {
                                    // The load radius depends on the side of the second threshold,
                                    // so load again when the zoom level crossed it
                                    val secondThreshold = session.getSecondComponent()
                                    // For example, with a second threshold of 14, a recorded zoom
                                    // of 13 and a query zoom of 15 lie on different sides, so the
                                    // contained area is loaded again. Zooms of 15 and 16 keep the
                                    // existing load.
                                    val sameSide =
                                        if (queryingArea.zoomLevel < secondThreshold) displayedZoom < session.getSecondComponent()
                                        else displayedZoom >= session.getSecondComponent()
                                    if (sameSide) {
                                        trafficEnabledSubject.onNext(false)
                                        false
                                    } else {
                                        trafficEnabledSubject.onNext(false)
                                        true
                                    }
                                }
                            }
                        }

                    // When no load is needed, loadingLiveData receives Unit and an empty Optional
                    // is returned. Otherwise the area itself is wrapped and passed on.
                    if (needsLoading) {
                        queryingArea.toOptional()
                    } else {
                        loadingLiveData.postValue(Unit)
                        Optional.empty<MapQueryArea>()
                    }
                }
            }
            else -> {
                return with(map) {
                    val ids = arg1 as List<*>
                    // The cast to TransitStopRepositoryImpl gives access to its stops stream,
                    // which is mapped with the received id list.
                    val repository = transitStopRepository as TransitStopRepositoryImpl
                    repository.stops.map(StopListMapper(ids, 3))
                }
            }
        }
    }

    /**
     * Passes only when the settings enable both vehicle display and showTravelDvd. The area
     * argument is not used.
     */
    override fun test(area: Any): Boolean {
        return with(map) {
            (session as SettingsStore).isVehicleDisplayEnabled() && (session as SettingsStore).showTravelDvd
        }
    }
}
