/*
 * Routes many map-screen callbacks into one MapFragment, with the integer kind fixed at
 * construction choosing the branch that invoke runs and how its single untyped argument is cast.
 * Several branches push marker lists or refresh requests to overlay managers found among the
 * GoogleMapOrchestrator listeners. Others react to info-panel selections, search events,
 * bottom-panel states, location modes and transit warning states. Branches share fragment state:
 * pendingSelection links search results (kind 12) to selection handling (kind 3), and warningShown
 * lets kind 3 hide the panel without kind 6 treating that as a dismissal. Kind 5 builds a kind 9
 * handler as a success callback.
 */
package app.favourites

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.config4.RemoteConfigSettings
import app.infopanel.CustomLocation
import app.infopanel.InfoPanelSelection
import app.infopanel.PlaceListItem
import app.infopanel.StopListItem
import app.infopanel.VehicleListItem
import app.journey.nodelist.PermissionLambda
import com.google.android.gms.maps.GoogleMap
import app.navigation.MainNavigator
import app.util2.LocationMarkers
import app.util2.ViewUtilsKt
import app.util3.ActionGuard
import app.util3.PermissionRequester
import analytics.events.InfoPanelShownEvent
import analytics.events.RatingPromptManager
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.analytics.AnalyticsModules
import co.zenbevo.android.lib.search_api.impl.model.SearchItemModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import com.google.android.gms.maps.model.MapStyleOptions
import io.reactivex.rxjava3.kotlin.subscribeBy
import travel.ticketless.app.activities.main.MainActivity
import travel.ticketless.app.activities.main.search.SearchFragment
import travel.ticketless.app.activities.main.travel.map.MapFragment
import travel.ticketless.app.activities.main.travel.map.MapViewModel
import travel.nornerio.app.activities.main.travel.map.TransitStopsState
import travel.ticketless.app.ui.googleMap.GoogleMapOrchestrator
import travel.ticketless.app.ui.googleMap.manager.GoogleMapCustomLocationManager
import travel.ticketless.app.ui.googleMap.manager.GoogleMapPlaceManager
import travel.ticketless.app.ui.googleMap.manager.GoogleMapTransitManager
import travel.ticketless.app.ui.googleMap.manager.GoogleMapVehicleManager
import travel.ticketless.app.ui.panel.BottomPanelFragment
import travel.ticketless.app.ui.views.SearchBarView
import app.results.ActivityResultHandler
import app.ui.bindings.CollapsedSearchBarState
import app.ui.bindings.SearchBarExpandedState
import app.ui.bindings.SearchClosed
import app.ui.bindings.SearchEvent
import app.ui.bindings.SearchOpened
import app.navigation2.SavedTripScreen
import favourites.ArrivalsController
import app.location.FragmentModuleScope
import app.location.MapModeStandard
import app.location.MapModeAlternate
import app.location.LocationEvent
import app.infopanel.ClearEvent
import app.maplayers.LocationOverlay
import app.maplayers.MapLayerManager
import app.maplayers.PolylineOverlay
import app.maplayers.RouteOverlay
import app.maplayers.StopOverlay
import app.resources.ColorResolver
import app.util2.ErrorMessages

/** Handles the map fragment's observers and callbacks, selected by [kind]. */
class MapFragmentHandler(private val fragment: MapFragment, private val kind: Int) : (Any?) -> Unit {
    /**
     * p1 is cast to the type the current kind expects, so passing another type for that kind
     * throws ClassCastException. Any kind not matched below, including negatives and values above
     * 14, falls to the last branch, which shows custom-location markers.
     */
    override fun invoke(p1: Any?): Unit {
        when (this.kind) {
            // Kind 0 ignores its argument and refreshes the transit, place and custom-location
            // managers. Each is the first listener of its overlay type, and a missing one is
            // skipped.
            0 -> {
                val t0 = fragment.googleMapOrchestrator as GoogleMapOrchestrator
                // The listener is found by overlay interface and then cast to a concrete manager
                // class, so a listener of that interface with another class makes the cast throw.
                t0.listeners.filterIsInstance<RouteOverlay>().firstOrNull()?.let {
                    (it as GoogleMapTransitManager).refreshMarkers()
                }
                t0.listeners.filterIsInstance<StopOverlay>().firstOrNull()?.let {
                    (it as GoogleMapPlaceManager).refreshMarkers()
                }
                t0.listeners.filterIsInstance<MapLayerManager>().firstOrNull()?.let {
                    (it as GoogleMapCustomLocationManager).refreshMarkers()
                }
                return Unit
            }
            1 -> {
                // Kind 1 receives the vehicle list. The !! below throws on a null list only when a
                // PolylineOverlay listener exists.
                val list = p1 as List<*>?
                val t0 = fragment.googleMapOrchestrator as GoogleMapOrchestrator
                t0.listeners.filterIsInstance<PolylineOverlay>().firstOrNull()?.let {
                    (it as GoogleMapVehicleManager).displayVehicles(list!!)
                }
                return Unit
            }
            2 -> {
                // Kind 2 passes the boolean straight to the orchestrator's my-location switch.
                val booleanValue = p1 as Boolean
                (fragment.googleMapOrchestrator as GoogleMapOrchestrator).setMyLocationEnabled(booleanValue)
                return Unit
            }
            3 -> {
                // Kind 3 handles info-panel selections. Stops, custom locations and vehicles get a
                // full-height, half-expanded panel, places get a wrap-content, expanded one,
                // ClearEvent hides the panel, and any other subtype throws.
                val d_ = p1 as InfoPanelSelection
                val z1 = d_ is StopListItem
                val b1 = InfoPanelShownEvent.INSTANCE
                val q_ = fragment.feedbackService as RatingPromptManager
                val t0 = fragment.googleMapOrchestrator
                val b_ = fragment.mapCoordinator as MainNavigator
                if (z1 || d_ is CustomLocation || d_ is VehicleListItem) {
                    if (d_ is VehicleListItem) {
                        val k1 = fragment.appConfig as RemoteConfigSettings
                        // With vehicleDetailsEnabled off, a vehicle selection does nothing at all:
                        // no panel change, no marker focus, no search reset and no rating points.
                        if (!k1.vehicleDetailsEnabled) {
                            return Unit
                        }
                    }
                    // The run block lets return@run skip the direct layout change when the panel
                    // must first be hidden. The steps after the block run in either case.
                    run {
                        val fragment1 = fragment.bottomPanelFragment
                        if (fragment1 != null) {
                            val behavior = fragment1.bottomSheetBehavior
                            // If the sheet is still in fit-to-contents (place) mode and visible,
                            // the layout is not switched in place. The panel is hidden first, and
                            // MapPanelAction kind 1 is queued to run once Hidden is reached.
                            if (behavior != null && behavior.isFitToContents) {
                                val state = fragment.bottomPanelFragment?.currentState
                                if (state != BottomPanelFragment.State.Hidden) {
                                    fragment.bottomPanelFragment?.doOnState(
                                        BottomPanelFragment.State.Hidden,
                                        MapPanelAction(fragment, 1)
                                    )
                                    // warningShown is set before the hide so the kind 6 observer
                                    // does not emit ClearEvent for this programmatic Hidden state.
                                    fragment.warningShown = true
                                    fragment.bottomPanelFragment?.moveToState(BottomPanelFragment.State.Hidden)
                                    return@run
                                }
                            }
                        }
                        val d1 = fragment.binding.containerTransitPanel
                        val layoutParams = d1.layoutParams
                        // -1 is MATCH_PARENT, so the transit container fills its parent while the
                        // sheet stops fitting its contents and opens half expanded.
                        layoutParams.height = -1
                        d1.layoutParams = layoutParams
                        fragment.bottomPanelFragment?.bottomSheetBehavior?.setFitToContents(false)
                        fragment.bottomPanelFragment?.moveToState(BottomPanelFragment.State.HalfExpanded)
                    }
                    ViewUtilsKt.fadeOut(fragment.binding.viewMenu)
                    val vehicle = d_.location
                    if (vehicle != null) {
                        // The selection is focused through the first LocationOverlay listener. A
                        // selection with a null location skips this step.
                        val e_ = (t0 as GoogleMapOrchestrator).listeners.filterIsInstance<LocationOverlay>().firstOrNull()
                        if (e_ != null) {
                            LocationMarkers.showLocation(e_, vehicle)
                        }
                    }
                    // Example: a stop picked from search had its id stored in pendingSelection by
                    // kind 12, so the ids match and the search bar keeps its result. A stop tapped
                    // on the map has a different id, so pendingSelection is dropped and the search
                    // is cleared.
                    if (fragment.pendingSelection != d_.id) {
                        fragment.pendingSelection = null
                        b_.clearSearch()
                    }
                    // Every selection that reaches this point adds InfoPanelShownEvent points to
                    // the rating prompt manager.
                    q_.addPoints(b1)
                } else if (d_ is PlaceListItem) {
                    if ((fragment.appConfig as RemoteConfigSettings).placePanelEnabled) {
                        run {
                            val fragment1 = fragment.bottomPanelFragment
                            if (fragment1 != null) {
                                val behavior = fragment1.bottomSheetBehavior
                                // This mirrors the stop branch the other way round. If the sheet
                                // is not fitting its contents (or has no behavior) and is visible,
                                // it is hidden first and MapPanelAction kind 2 is queued.
                                if (behavior == null || !behavior.isFitToContents) {
                                    val state = fragment.bottomPanelFragment?.currentState
                                    if (state != BottomPanelFragment.State.Hidden) {
                                        fragment.bottomPanelFragment?.doOnState(
                                            BottomPanelFragment.State.Hidden,
                                            MapPanelAction(fragment, 2)
                                        )
                                        fragment.warningShown = true
                                        fragment.bottomPanelFragment?.moveToState(BottomPanelFragment.State.Hidden)
                                        return@run
                                    }
                                }
                            }
                            val d1 = fragment.binding.containerTransitPanel
                            val layoutParams = d1.layoutParams
                            // -2 is WRAP_CONTENT, so the container sizes to the place panel and
                            // the sheet fits its contents fully expanded.
                            layoutParams.height = -2
                            d1.layoutParams = layoutParams
                            fragment.bottomPanelFragment?.bottomSheetBehavior?.setFitToContents(true)
                            fragment.bottomPanelFragment?.moveToState(BottomPanelFragment.State.Expanded)
                        }
                        ViewUtilsKt.fadeOut(fragment.binding.viewMenu)
                    } else {
                        // With the place panel disabled, only the panel is hidden. Marker focus,
                        // search reconciliation and rating points below still run, and
                        // warningShown is not set here.
                        fragment.bottomPanelFragment?.moveToState(BottomPanelFragment.State.Hidden)
                    }
                    val e_ = (t0 as GoogleMapOrchestrator).listeners.filterIsInstance<LocationOverlay>().firstOrNull()
                    if (e_ != null) {
                        // Unlike the nullable location of other selections, the place location is
                        // passed on without a null check.
                        LocationMarkers.showLocation(e_, d_.place.location)
                    }
                    if (fragment.pendingSelection != d_.place.id) {
                        fragment.pendingSelection = null
                        b_.clearSearch()
                    }
                    q_.addPoints(b1)
                } else if (d_ is ClearEvent) {
                    fragment.bottomPanelFragment?.moveToState(BottomPanelFragment.State.Hidden)
                    // A clear resets the search only when a search-driven selection is pending.
                    if (fragment.pendingSelection != null) {
                        fragment.pendingSelection = null
                        b_.clearSearch()
                    }
                    val k1 = fragment.binding.viewMenu
                    // 8 is GONE. The menu fades in over 200 ms only when fully gone, so an already
                    // visible menu is not animated again.
                    if (k1.visibility == 8) {
                        ViewUtilsKt.fadeIn(fragment.binding.viewMenu, 200L)
                    }
                } else {
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            4 -> {
                // Kind 4 sets the saved-trip button to VISIBLE (0) or GONE (8). Only when it is
                // shown does it hand SavedTripScreen and a MapFragmentBinaryHandler of kind 1 to
                // ActionGuard.show with the fragment's onboarding.
                val b1 = p1 as Boolean
                val f1 = fragment.binding.fabMapSavedTrip
                f1.visibility = if (b1) 0 else 8
                if (b1) {
                    val g1 = SavedTripScreen.instance
                    val g_ = MapFragmentBinaryHandler(fragment, 1)
                    ActionGuard.show(fragment.onboarding, g1, g_)
                }
                return Unit
            }
            5 -> {
                val w_ = p1 as SearchEvent
                val b_ = fragment.mapCoordinator as MainNavigator
                // Kind 5 reacts to search events. Subtypes other than SearchOpened and
                // SearchClosed are ignored.
                if (w_ is SearchOpened) {
                    val activity = b_.host as MainActivity
                    // SearchFragment is added only when none exists and the activity is not
                    // finishing. The transaction goes on the back stack, so Back removes it, and
                    // the fragment receives ARG_ANIMATE true and a tag read from a string
                    // resource.
                    if (activity.searchFragment == null && !activity.isFinishing) {
                        val supportFragmentManager: FragmentManager = activity.supportFragmentManager
                        val a_ = supportFragmentManager.beginTransaction()
                        a_.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        val bundle = Bundle()
                        bundle.putBoolean("ARG_ANIMATE", true)
                        val string = activity.getString(2132019015)
                        a_.add(2131362151, SearchFragment::class.java, bundle, string)
                        a_.addToBackStack(null)
                        a_.commit()
                    }
                    // The tap is logged on every SearchOpened, even when the search fragment was
                    // already present.
                    AnalyticsModules.logEvent(fragment.analytics, "search_tapped")
                } else if (w_ is SearchClosed) {
                    b_.clearSearch()
                    AnalyticsModules.logEvent(fragment.analytics, "search_close_button_tapped")
                    val activity = fragment.requireActivity()
                    // Closing search clears it, logs the tap and loads an interstitial. On success
                    // the result goes to a kind 9 handler, and the subscription is kept in
                    // compositeDisposable alongside the fragment's others.
                    val disposable = fragment.interstitialAdManager.load(activity).subscribeBy(onSuccess = MapFragmentHandler(fragment, 9))
                    fragment.compositeDisposable.add(disposable)
                }
                return Unit
            }
            6 -> {
                // Kind 6 reacts to bottom-panel state changes and does nothing while the fragment
                // has no view.
                val state = p1 as BottomPanelFragment.State
                if (fragment.view != null) {
                    // A Hidden state not caused by kind 3 (warningShown false) counts as a
                    // dismissal and emits ClearEvent on stopSelectionBus. The exception is a
                    // disabled place panel with a PlaceListItem as the current value, since kind 3
                    // hides the panel for places in that setup and the selection must survive.
                    if (state == BottomPanelFragment.State.Hidden && !fragment.warningShown) {
                        val mapViewModel = fragment.viewModel as MapViewModel
                        val placePanelEnabled2 = (fragment.appConfig as RemoteConfigSettings).placePanelEnabled
                        if (placePanelEnabled2 || mapViewModel.transitStopsState.value !is PlaceListItem) {
                            (mapViewModel.stopSelectionBus as ArrivalsController).events.onNext(ClearEvent)
                        }
                    }
                    val c1 = fragment.binding.searchBar
                    // 0 is IMPORTANT_FOR_ACCESSIBILITY_AUTO and 4 is NO_HIDE_DESCENDANTS. The
                    // search bar and location button drop out of the accessibility tree whenever
                    // the panel is in any state but Hidden.
                    val i1 = when (state) {
                        BottomPanelFragment.State.Hidden -> 0
                        else -> 4
                    }
                    c1.importantForAccessibility = i1
                    val e = fragment.binding.fabMyLocation
                    val i = when (state) {
                        BottomPanelFragment.State.Hidden -> 0
                        else -> 4
                    }
                    e.importantForAccessibility = i
                }
                return Unit
            }
            7 -> {
                val a_ = p1 as FragmentModuleScope
                // Kind 7 requests permission, wrapping the scope in a PermissionLambda of kind 1,
                // only while the fragment is added.
                if (fragment.isAdded) {
                    PermissionRequester.request(fragment, PermissionLambda(a_, 1))
                }
                return Unit
            }
            8 -> {
                // Kind 8 prepares a GoogleMap. It clears existing markers and shapes, resets zoom
                // limits, turns off every built-in control listed plus rotate and tilt gestures,
                // and applies the raw map_style resource.
                val f_ = p1 as GoogleMap
                f_.clear()
                f_.resetMinMaxZoomPreference()
                val d_ = f_.uiSettings
                d_.isIndoorLevelPickerEnabled = false
                d_.isZoomControlsEnabled = false
                d_.isCompassEnabled = false
                d_.isMapToolbarEnabled = false
                d_.isMyLocationButtonEnabled = false
                d_.isRotateGesturesEnabled = false
                d_.isTiltGesturesEnabled = false
                f_.setMapStyle(MapStyleOptions.loadRawResourceStyle(fragment.requireContext(), travel.nornerio.app.R.raw.map_style))
                return Unit
            }
            9 -> {
                // Kind 9 is the success callback built in kind 5. It receives the loaded result
                // and lets it decide whether to show over the fragment's activity.
                val c_ = p1 as ActivityResultHandler
                val activity = fragment.requireActivity()
                c_.showIfAllowed(activity)
                return Unit
            }
            10 -> {
                val state = p1 as TransitStopsState
                // Kind 10 maps the transit stop state to the warning banner. Each showing state
                // fades the container in over 200 ms only when it is not already VISIBLE (0).
                if (state is TransitStopsState.Loading) {
                    // Loading goes through setMapWarning with a null icon and a true flag, while
                    // the other showing states use showMapWarning with an icon.
                    fragment.setMapWarning(2132018100, null, true)
                    val b1 = fragment.binding.containerMapWarning
                    if (b1.visibility != 0) {
                        ViewUtilsKt.fadeIn(b1, 200L)
                    }
                } else if (state is TransitStopsState.Error) {
                    val t1 = state.throwable
                    // The error mapper supplies the title and icon. A null title falls back to a
                    // fixed message resource, while the icon is passed on as mapped.
                    val a_ = fragment.errorMapper.mapError(t1)
                    val titleRes = a_.titleRes
                    MapFragment.showMapWarning(fragment, titleRes ?: 2132018099, a_.iconRes)
                    val b2 = fragment.binding.containerMapWarning
                    if (b2.visibility != 0) {
                        ViewUtilsKt.fadeIn(b2, 200L)
                    }
                } else if (state is TransitStopsState.Zoom) {
                    // Zoom uses the same icon either way, and the more flag only selects which of
                    // two messages appears.
                    val t1 = state.more
                    val z2 = t1
                    val i1 = if (z2) {
                        2132018105
                    } else {
                        if (z2) {
                            throw NoWhenBranchMatchedException()
                        }
                        2132018104
                    }
                    MapFragment.showMapWarning(fragment, i1, 2131231235)
                    val b1 = fragment.binding.containerMapWarning
                    if (b1.visibility != 0) {
                        ViewUtilsKt.fadeIn(b1, 200L)
                    }
                } else if (state == TransitStopsState.Preferences) {
                    MapFragment.showMapWarning(fragment, 2132018102, 2131231065)
                    val b1 = fragment.binding.containerMapWarning
                    if (b1.visibility != 0) {
                        ViewUtilsKt.fadeIn(b1, 200L)
                    }
                } else if (state is TransitStopsState.None) {
                    // None with animate true fades the banner out. With animate false it is set to
                    // GONE at once.
                    val t1 = state.animate
                    val z3 = t1
                    if (z3) {
                        val b1 = fragment.binding.containerMapWarning
                        ViewUtilsKt.fadeOut(b1)
                    } else {
                        if (z3) {
                            throw NoWhenBranchMatchedException()
                        }
                        val b1 = fragment.binding.containerMapWarning
                        b1.visibility = 8
                    }
                } else {
                    throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            11 -> {
                val f_ = p1 as LocationEvent
                val e = fragment.binding.fabMyLocation
                val z4 = f_ is MapModeStandard
                val z5 = z4
                // MapModeStandard and MapModeAlternate share one icon and tint. Every other
                // LocationEvent gets the other icon and tint, with the tint resolved through the
                // fragment's context.
                e.setImageResource(if (z5 || f_ is MapModeAlternate) 2131231092 else 2131231091)
                val e1: ImageView = e
                val context: Context = fragment.requireContext()
                val z6 = z5
                e1.imageTintList = ColorResolver.getColorStateList(if (z6 || f_ is MapModeAlternate) 2131100671 else 2131100498, context)
                return Unit
            }
            12 -> {
                // Kind 12 receives the search result pair, or null when the result is cleared.
                // Only its first element is used, cast to SearchItemModel.
                val pair = p1 as Pair<*, *>?
                val o_ = fragment.binding
                // A null pair empties the result text and collapses the bar, passing
                // MapPanelAction kind 0 as the on-open callback. If a search-driven selection is
                // pending, it also emits ClearEvent so its panel closes.
                if (pair == null) {
                    o_.searchBar.setSearchResult(null)
                    val a2 = CollapsedSearchBarState
                    val i_ = MapPanelAction(fragment, 0)
                    SearchBarView.openSearch(o_.searchBar, a2, onSearchOpened = i_)
                    if (fragment.pendingSelection != null) {
                        fragment.pendingSelection = null
                        (fragment.viewModel as MapViewModel).stopSelectionBus.let { (it as ArrivalsController).events.onNext(ClearEvent) }
                    }
                } else {
                    val t1 = pair.first as SearchItemModel
                    // pendingSelection is set before any selection is emitted, so kind 3 finds a
                    // matching id and keeps the search result shown.
                    fragment.pendingSelection = t1.id
                    o_.searchBar.setSearchResult(t1.subtitle)
                    val a2 = SearchBarExpandedState
                    SearchBarView.openSearch(o_.searchBar, a2)
                    // Places and custom locations go straight onto stopSelectionBus as new panel
                    // items, while transit stops go through selectStop. Other subtypes select
                    // nothing but still set pendingSelection and the warning margin.
                    if (t1 is SearchItemModel.Place) {
                        val e_1 = fragment.viewModel as MapViewModel
                        val place = t1.place as PlaceModel
                        val e_2 = e_1.stopSelectionBus as ArrivalsController
                        e_2.events.onNext(PlaceListItem(place, false, null))
                    } else if (t1 is SearchItemModel.TransitStop) {
                        (fragment.viewModel as MapViewModel).selectStop(t1.transitStop)
                    } else if (t1 is SearchItemModel.CustomLocation) {
                        val e_1 = fragment.viewModel as MapViewModel
                        val customLocation = t1.customLocation as AgencyCustomLocationModel
                        val e_2 = e_1.stopSelectionBus as ArrivalsController
                        e_2.events.onNext(CustomLocation(customLocation, null, false))
                    }
                    fragment.updateWarningMargin(true, false)
                }
                return Unit
            }
            13 -> {
                // Kinds 13, 14 and the fallback branch display marker lists on the transit, place
                // and custom-location managers, the same three that kind 0 refreshes. As in kind
                // 1, a null list throws only when the matching listener exists.
                val list = p1 as List<*>?
                val t0 = fragment.googleMapOrchestrator as GoogleMapOrchestrator
                t0.listeners.filterIsInstance<RouteOverlay>().firstOrNull()?.let {
                    (it as GoogleMapTransitManager).displayMarkers(list!!)
                }
                return Unit
            }
            14 -> {
                val list = p1 as List<*>?
                val t0 = fragment.googleMapOrchestrator as GoogleMapOrchestrator
                t0.listeners.filterIsInstance<StopOverlay>().firstOrNull()?.let {
                    (it as GoogleMapPlaceManager).displayMarkers(list!!)
                }
                return Unit
            }
            else -> {
                val list = p1 as List<*>?
                val t0 = fragment.googleMapOrchestrator as GoogleMapOrchestrator
                t0.listeners.filterIsInstance<MapLayerManager>().firstOrNull()?.let {
                    (it as GoogleMapCustomLocationManager).displayMarkers(list!!)
                }
                return Unit
            }
        }
    }
}
