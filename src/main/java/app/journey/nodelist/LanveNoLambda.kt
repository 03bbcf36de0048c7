/*
 * Acts as one callback for a map screen fragment: the caseId fixed at construction picks which
 * branch each invoke runs, and the input is cast to the type that branch needs, so passing the
 * wrong type throws ClassCastException. The branches drive the fragment's map orchestrator,
 * journey manager, view binding and view model. They reset the bearing, show or highlight journey
 * stops, switch traffic and its button, update the location button, request location permission,
 * prepare a fresh GoogleMap and flip the stored traffic preference. Cases 0 and 1 ignore the
 * input.
 */
package app.journey.nodelist

import android.os.RemoteException
import app.actions.FilterAction
import app.config4.AppClientConfig
import app.journey.Journey
import app.map.overlay.CallingPoint
import app.map.overlay.JourneyLayerUtils
import app.map.overlay.Placeholder
import app.map.overlay.TripStep
import app.maps.modes.FragmentModuleScope
import app.location.LocationEvent
import app.maps.modes.MapModeAlternate
import app.maps.modes.MapModeStandard
import app.navigation.MainNavigator
import app.util3.ColorUtils
import app.util2.PreferenceStreams
import app.util3.PermissionRequester
import app.util3.SettingsUtils
import co.zenbevo.android.lib.location.LocationModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import travel.nornerio.app.activities.main.travel.lanveNo.LanveNoMapFragment
import travel.nornerio.app.ui.googleMap.GoogleMapOrchestrator
import travel.nornerio.app.ui.googleMap.manager.GoogleMapJourneyManager
import travel.nornerio.app.R

class LanveNoLambda(
        private val fragment: LanveNoMapFragment,
        private val caseId: Int,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (caseId) {
            0 -> {
                fragment.showUserLocation()
            }
            1 -> {
                (fragment.navigator as MainNavigator).onMapAction()
            }
            2 -> {
                // Turns the camera back to north, keeping target, zoom and tilt.
                val googleMap = (fragment.mapOrchestrator as GoogleMapOrchestrator).map
                // A null map means the map is not ready yet, and the call does nothing.
                if (googleMap != null) {
                    val position = CameraPosition(googleMap.cameraPosition.target, googleMap.cameraPosition.zoom, googleMap.cameraPosition.tilt, 0f)
                    // A RemoteException from the Maps SDK is rethrown as the SDK's unchecked
                    // RuntimeRemoteException, here and around animateCamera below.
                    val cameraUpdate = try {
                        val update = CameraUpdateFactory.newCameraPosition(position)
                        update
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                    try {
                        googleMap.animateCamera(cameraUpdate)
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                }
            }
            3 -> {
                // The journey manager is given originalJourney, not the Journey wrapper itself.
                val journey = input as Journey
                (fragment.journeyManager as GoogleMapJourneyManager).showJourney(journey.originalJourney)
            }
            4 -> {
                // Highlights the marker of the named node and moves the camera onto it.
                val (name, location) = input as Pair<String, LocationModel>
                val manager = fragment.journeyManager as GoogleMapJourneyManager
                val markers = manager.markers
                // The when has no else branch, so these three key types cover every marker key. A
                // TripStep matches through its stop, and when several keys share a name and
                // location only the first is used.
                val key = markers.keys.firstOrNull { key ->
                    when (key) {
                        is TripStep -> key.stop.location == location && key.stop.name == name
                        is CallingPoint -> key.name == name && key.location == location
                        is Placeholder -> key.name == name && key.location == location
                    }
                }
                // With no matching key, or no marker stored for it, nothing is highlighted and the
                // camera stays put.
                if (key != null) {
                    val marker = markers[key]
                    if (marker != null) {
                        manager.highlight(marker)
                        // Unlike case 2, this jumps without animation, at the configured default
                        // zoom; if the manager has no map, the marker is still highlighted but the
                        // camera does not move.
                        manager.map?.moveCamera(CameraUpdateFactory.newLatLngZoom(JourneyLayerUtils.toLatLng(location), SettingsUtils.toZoomLevel((manager.config as AppClientConfig).defaultZoom())))
                    }
                }
            }
            5 -> {
                val enabled = input as Boolean
                (fragment.mapOrchestrator as GoogleMapOrchestrator).setTrafficEnabled(enabled)
                // The icon follows the value just applied, so the button shows the traffic state
                // that was set.
                fragment.binding.trafficButton.setImageResource(when (enabled) {
                    true -> 2131231181
                    false -> 2131231180
                })
            }
            6 -> {
                val event = input as LocationEvent
                // Either map mode counts as active; any other event sets the inactive icon and
                // tint together.
                val active = event is MapModeStandard || event is MapModeAlternate
                fragment.binding.myLocationButton.setImageResource(if (active) 2131231092 else 2131231091)
                fragment.binding.myLocationButton.imageTintList = ColorUtils.colorStateList(if (active) 2131100671 else 2131100498, fragment.requireContext())
            }
            7 -> {
                val pm = input as FragmentModuleScope
                // If the fragment is detached the request is dropped; the PermissionLambda
                // callback later shows the location only if every requested permission was
                // granted.
                if (fragment.isAdded) {
                    PermissionRequester.request(fragment, PermissionLambda(pm, 0))
                }
            }
            8 -> {
                val googleMap = input as GoogleMap
                // Clearing overlays and zoom limits first lets the same setup run again on a map
                // that was used before.
                googleMap.clear()
                googleMap.resetMinMaxZoomPreference()
                val uiSettings = googleMap.uiSettings
                // Built-in controls are hidden; of the gestures, rotation stays on and tilt is
                // off.
                uiSettings.isIndoorLevelPickerEnabled = false
                uiSettings.isZoomControlsEnabled = false
                uiSettings.isCompassEnabled = false
                uiSettings.isMapToolbarEnabled = false
                uiSettings.isMyLocationButtonEnabled = false
                uiSettings.isRotateGesturesEnabled = true
                uiSettings.isTiltGesturesEnabled = false
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(fragment.requireContext(), R.raw.map_style))
                // FilterAction with code 21 receives every camera move of this map.
                val failureHandler = FilterAction(fragment, 21, googleMap)
                // Registers the listener directly on the map delegate.
                try {
                    googleMap.setOnCameraMoveListener(failureHandler)
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            else -> {
                // Stores the inverted traffic setting, falling back to the general preference.
                val viewModel = fragment.viewModel as LanveNoViewModel2
                val preferences = viewModel.preferences()
                val showTraffic = viewModel.showTrafficLiveData.value
                        ?: (PreferenceStreams.getBoolean(viewModel.preferences(), "show_traffic") ?: false)
                // Example: with a null live value and a stored show_traffic of true, false is
                // written here; with nothing stored at all, true is written.
                PreferenceStreams.putBoolean(preferences, "show_traffic_journey", !showTraffic)
            }
        }
    }
}
