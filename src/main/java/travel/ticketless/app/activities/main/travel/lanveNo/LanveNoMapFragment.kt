/*
 * Hosts the journey planner's Google map: it hands a location overlay and a journey layer to a map
 * orchestrator and keeps them in step with two activity-scoped view models. onViewCreated sets up
 * the map, registers the dialog actions, observes journey, zoom, traffic and location state, and
 * wires four throttled floating buttons. The locate-me path depends on the current LocationState.
 * It either centres the map, asks for the permission (falling back to a settings dialog), or asks
 * Play services to turn location on through an intent-sender launcher that recentres on RESULT_OK.
 * Destroy and low-memory callbacks are passed on to the orchestrator.
 */
package travel.ticketless.app.activities.main.travel.lanveNo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View

import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.map

import co.zenbevo.android.lib.analytics.logEvent
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.ZenbeVoDialogManager
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.dialogManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import co.zenbevo.android.lib.location.manager.impl.ZenbeVoLocationManager

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.SupportMapFragment

import config.ComponentHolder

import extensions.doOnApplyWindowInsets
import extensions.requestLocationPermission
import extensions.throttleClicks

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy

import lanveno.LanveNoDelegate
import app.journey.nodelist.LanveNoViewModel
import lanveno.LanveNoViewModelImpl

import location.ConnectivityMonitor
import location.LocationState

import app.main.MainViewModel

import maplayers.JourneyLayerManager
import maplayers.LocationOverlay
import maplayers.MarkerEventHandler
import maplayers.OverlayBase

import org.koin.androidx.viewmodel.ext.android.activityViewModel

import overlays.LocationOverlayImpl

import permissions.isActive

import app.config4.AppClientConfig

import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentJourneyPlannerMapBinding
import travel.ticketless.app.ui.googleMap.GoogleMapOrchestrator
import co.zenbevo.android.lib.dialog_manager.DialogManagerImpl

/**
 * Collaborators come in through the constructor, and the code casts them to concrete types
 * (LocationOverlayImpl, GoogleMapOrchestrator, AppClientConfig, ZenbeVoLocationManager). Any other
 * implementation makes those casts throw ClassCastException.
 */
class LanveNoMapFragment(
    private val mapListener: JourneyLayerManager,
    private val presenter: LocationOverlay,
    val locationManager: ConnectivityMonitor,
    private val mapController: MarkerEventHandler,
    private val delegate: LanveNoDelegate,
    private val journeyConfig: ComponentHolder
) : BaseNornerioFragment(R.layout.fragment_journey_planner_map) {

    val binding by fragmentBinding(FragmentJourneyPlannerMapBinding::bind)

    /** The journey config, as the map's camera callbacks read it. */
    val appConfig: ComponentHolder get() = journeyConfig

    /** The main-thread handler the compass's delayed hide is posted on (MapCallbackStub, CameraMoveListener). */
    val handler = android.os.Handler(android.os.Looper.getMainLooper())

    /** The planner's navigator: the delegate Koin hands in (MainNavigator, the planner's nodes). */
    val navigator: LanveNoDelegate get() = delegate

    /** The map's orchestrator (GoogleMapOrchestrator), which draws the map's layers. */
    val mapOrchestrator: MarkerEventHandler get() = mapController

    /** The layer that draws the planned journey on the map (GoogleMapJourneyManager). */
    val journeyManager: JourneyLayerManager get() = mapListener

    /**
     * Both view models are scoped to the hosting activity, so other fragments of that activity see
     * the same instances and their state outlives this fragment's view.
     */
    private val viewModel: LanveNoViewModel by activityViewModel()
    private val locationViewModel: MainViewModel by activityViewModel()

    private val mapDisposables by lazy { CompositeDisposable() }

    // Button1 of the location settings dialog opens the system location settings.
    private val dialogActions = mapOf(
        "LOCATION_SETTINGS" to mapOf(
            DialogResponse.Button1 to { startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
        )
    )

    /**
     * Launchers must be registered before the fragment reaches STARTED, which is why this happens
     * at construction. The cast fails unless the monitor is an ZenbeVoLocationManager. A
     * granted permission starts the location session.
     */
    val locationCallback = (locationManager as ZenbeVoLocationManager).registerPermissionLauncher(this) {
        locationViewModel.startSession()
    }

    /**
     * Like locationCallback, this is registered at construction. It receives the outcome of the
     * Play services location dialog: only RESULT_OK recentres the map, and a cancelled dialog does
     * nothing.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            (presenter as LocationOverlayImpl).moveToUserLocation()
        }
    }

    /** The locate-me action, run again when the location settings screen returns RESULT_OK. */
    fun onLocateMeClicked() = onLocateMeTapped()

    /** Centres the map on the user once the location permission is granted (app.journey.nodelist.PermissionLambda). */
    fun showUserLocation() = (presenter as LocationOverlayImpl).moveToUserLocation()

    /** The location permission was refused: offers the settings, where it can still be given. */
    fun onLocationPermissionDenied() = showLocationSettingsDialog()

    /** Centres the map on the user, or asks for whatever is missing to do so. */
    private fun onLocateMeTapped() {
        // The branch uses the value as it is at tap time. A null value, before any emission, falls
        // through to else and does nothing.
        when (locationViewModel.locationState.value) {
            is LocationState.Available -> (presenter as LocationOverlayImpl).moveToUserLocation()
            is LocationState.PermissionDenied, is LocationState.PermissionRequired -> requestLocationPermissionOrRetry()
            is LocationState.Disabled -> {
                // Throws ClassCastException unless the injected config is an AppClientConfig,
                // whose settings supply both intervals.
                val config = journeyConfig as AppClientConfig
                // This request is never used for updates. It only tells the settings check what
                // accuracy and rate the app needs, so the check fails while location is off or too
                // coarse.
                val locationRequest = LocationRequest.Builder(config.settings.locationIntervalMillis)
                    .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                    .setMinUpdateIntervalMillis(config.settings.fastestLocationIntervalMillis)
                    .build()
                val settingsRequest = LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest)
                    .setAlwaysShow(true)
                    .build()
                // Because the listener is bound to the activity, Play services drops it when the
                // activity stops, so a late result does not reach a stopped screen.
                LocationServices.getSettingsClient(requireContext())
                    .checkLocationSettings(settingsRequest)
                    .addOnCompleteListener(requireActivity()) { task ->
                        // Location can be switched on from the system dialog.
                        val exception = task.exception
                        // A successful check, or a failure that cannot be resolved, is ignored, so
                        // in those cases the tap has no visible effect.
                        if (exception is ResolvableApiException) {
                            settingsLauncher.launch(IntentSenderRequest.Builder(exception.resolution).build())
                        }
                    }
            }
            else -> {}
        }
        // Logged on every tap, whichever branch ran, including the do-nothing ones.
        analytics.logEvent("map_locate_me_tapped")
    }

    private fun requestLocationPermissionOrRetry() {
        // Returns silently when the fragment is not attached to an activity.
        val activity = activity ?: return
        val request = locationManager.requestLocationPermission(activity, locationCallback)
        // A request that comes back with isActive false leads to the settings dialog. A null
        // request, or one that is active, leaves the outcome to locationCallback.
        if (request != null && !request.isActive) {
            showLocationSettingsDialog()
        }
    }

    private fun showLocationSettingsDialog() {
        // The "LOCATION_SETTINGS" kind must match the key in dialogActions, so that Button1 opens
        // the system location settings. Button2 has no entry there, so nothing runs for it.
        val dialogManager = dialogManager()
        val message = requireContext().getString(R.string.location_settings_disabled_message)
        val confirmAction = DialogAction(DialogResponse.Button1, requireContext().getString(R.string.settings))
        val cancelAction = DialogAction(DialogResponse.Button2, requireContext().getString(R.string.cancel))
        (dialogManager as ZenbeVoDialogManager).show(
            DialogKind.Error("LOCATION_SETTINGS", message, confirmAction, cancelAction)
        )
    }

    /**
     * Android calls onDestroyView before onDestroy, so the orchestrator is torn down first and its
     * listeners follow when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        (mapController as GoogleMapOrchestrator).listeners.forEach {
            it.onDestroy()
        }
        super.onDestroy()
    }


    /**
     * Releases the orchestrator's map before the view goes away, because the map fragment lives in
     * this view's child fragment manager.
     */
    override fun onDestroyView() {
        (mapController as GoogleMapOrchestrator).onDestroy()
        super.onDestroyView()
    }

    /**
     * super runs first, then the orchestrator forwards the low-memory signal to the map.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        (mapController as GoogleMapOrchestrator).onLowMemory()
    }

    /**
     * configureMap runs first, so both overlays are handed to the orchestrator before the
     * observers start pushing journey and location state into them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        configureMap()
        registerCallbacks()
        bindObservers()
        wireClickListeners()
        // Moves the top guideline down by the top window inset, so the buttons anchored to it stay
        // clear of the status bar.
        binding.guidelineTop.doOnApplyWindowInsets { topInset ->
            binding.guidelineTop.setGuidelineBegin(topInset)
        }
    }

    /**
     * The overlay set contains the location overlay and the journey layer, and
     * viewModel.onMapReady runs once the orchestrator reports the map ready. If the child map
     * fragment is not found, the safe call skips getMapAsync and the map never loads.
     */
    private fun configureMap() {
        val locationSession = locationViewModel.locationSession
        val locationOverlay = presenter as LocationOverlayImpl
        // The session is set before initializeMap, so the overlay already has its location source
        // when the map comes up.
        locationOverlay.session = locationSession
        locationOverlay.shouldScaleMarkers = false

        (mapController as GoogleMapOrchestrator).initializeMap(
            setOf<OverlayBase>(
                presenter,
                mapListener
            )
        ) { viewModel.onMapReady() }

        (childFragmentManager.findFragmentById(R.id.journey_planner_map) as? SupportMapFragment)
            ?.getMapAsync(mapController)
    }

    /** Hooks the dialog responses up to their actions. */
    private fun registerCallbacks() {
        (dialogManager() as ZenbeVoDialogManager).register(viewLifecycleOwner, dialogActions)
    }

    /** Observes the journey planner and location state. */
    private fun bindObservers() {
        // A single cast is reused. Each journeyOverlay emission is turned into map items with
        // toMapItems before showJourney draws them. All observers stop with the view's lifecycle.
        val lanveNo = viewModel as LanveNoViewModelImpl
        lanveNo.journeyOverlay
            .map { lanveNo.toMapItems(it) }
            .observe(viewLifecycleOwner) { mapListener.showJourney(it) }

        (viewModel as LanveNoViewModelImpl).zoomEvent
            .observe(viewLifecycleOwner) { mapListener.zoomToJourney() }
        (viewModel as LanveNoViewModelImpl).trafficEnabled
            .observe(viewLifecycleOwner) { enabled -> binding.fabJpTraffic.isActivated = enabled }

        // The location button is shown as activated only while location is Available. Every other
        // state, and null, clears it.
        locationViewModel.locationState.observe(viewLifecycleOwner) { state ->
            binding.fabJpLocation.isActivated = state is LocationState.Available
        }
    }

    /** Throttled clicks of the map's floating buttons. */
    private fun wireClickListeners() {
        // Throttled clicks ignore rapid repeats. Subscriptions go into the base class's
        // disposables.
        binding.fabJpTraffic
            .throttleClicks(journeyConfig)
            .subscribeBy { viewModel.toggleTraffic() }
            .addTo(disposables)

        // Runs the same locate-me logic that onLocateMeClicked reaches.
        binding.fabJpLocation
            .throttleClicks(journeyConfig)
            .subscribeBy { onLocateMeTapped() }
            .addTo(disposables)

        // Routes through the back-press dispatcher, so registered back callbacks run before the
        // default back handling.
        binding.fabJpBack
            .throttleClicks(journeyConfig)
            .subscribeBy { requireActivity().onBackPressedDispatcher.onBackPressed() }
            .addTo(disposables)

        // The compass button asks the orchestrator to turn the map back to its default bearing.
        binding.fabJpCompass
            .throttleClicks(journeyConfig)
            .subscribeBy { (mapController as GoogleMapOrchestrator).resetBearing() }
            .addTo(disposables)
    }
}
