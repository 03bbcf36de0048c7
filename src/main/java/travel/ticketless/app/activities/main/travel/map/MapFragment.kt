/*
 * Runs the travel map screen. It hands six map managers (location, places, transit stops, custom
 * location, vehicles, query area) to one orchestrator. It feeds the shared view model's LiveData
 * into those managers, and sends their marker clicks, user location and visible-area changes back
 * to the view model on the io scheduler. Button taps, search events and bottom panel actions go to
 * the map coordinator. The locate-me button walks through the location flow: centre the map, ask
 * for permission, offer the app settings, or ask Play services to turn location on. The nested
 * Behavior moves and pads the map as the bottom panel slides.
 */
package travel.ticketless.app.activities.main.travel.map

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.findFragment
import co.zenbevo.android.lib.analytics.logEvent
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.dialogManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.max
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.activities.main.travel.map.mapLayers.MapLayersDialogFragment
import travel.ticketless.app.databinding.FragmentMapBinding
import travel.ticketless.app.ui.panel.BottomPanelFragment
import ads.InterstitialAdManager
import app.config4.RemoteConfigSettings
import config.ConfigManager
import extensions.applySystemTopPadding
import extensions.getBottomSheetHideFactor
import extensions.requestLocationPermission
import extensions.selectedStopZoom
import extensions.showDialogFragment
import extensions.throttleClicks
import feedback.FeedbackService
import location.LocationManager
import location.LocationStatus
import app.main.MainViewModel
import travel.ticketless.app.ui.googleMap.GoogleMapOrchestrator
import mapmanagers.MapCustomLocationManager
import mapmanagers.MapLocationManager
import mapmanagers.MapPlaceManager
import mapmanagers.MapQueryAreaManager
import mapmanagers.MapTransitManager
import mapmanagers.MapVehicleManager
import mapscreen.BaseViewModel
import mapscreen.ErrorMapper
import mapscreen.MapCoordinator
import onboarding.Onboarding
import preferences.PreferenceType
import transit.TransitStopSession
import utils.getDrawableCompat
import utils.isGranted
import utils.toPx
import config.AppConfig
import androidx.compose.runtime.currentComposer
import app.favourites.MapFragmentHandler
import travel.nornerio.app.activities.main.travel.map.MapMenuContent

/**
 * Gets every collaborator through its constructor. Many public members only re-expose these
 * collaborators or private helpers for the handler and menu classes that take the fragment as a
 * parameter.
 */
class MapFragment(
    @JvmField val mapCoordinator: MapCoordinator,
    val googleMapOrchestrator: GoogleMapOrchestrator,
    private val mapLocationManager: MapLocationManager,
    private val mapPlaceManager: MapPlaceManager,
    private val mapTransitManager: MapTransitManager,
    private val mapCustomLocationManager: MapCustomLocationManager,
    private val mapVehicleManager: MapVehicleManager,
    private val mapQueryAreaManager: MapQueryAreaManager,
    private val configManager: ConfigManager,
    private val interstitialAdManager: InterstitialAdManager,
    val locationManager: LocationManager,
    private val transitStopSession: TransitStopSession,
    private val errorMapper: ErrorMapper,
    private val onboarding: Onboarding,
    private val feedbackService: FeedbackService,
) : BaseNornerioFragment(R.layout.fragment_map) {

    var selectedStopId: String? = null

    /**
     * Set by the mapWarning observer in onViewCreated: true while the view model holds a non-null
     * warning and the warning container is shown.
     */
    var warningShown: Boolean = false

    /** Whether the transit panel still waits to be resized (MapPanelAction kinds 1 and 2 clear it once they resize it). */
    var isPanelResizePending: Boolean = false

    /** The bottom panel, under the name the panel actions use. */
    val bottomPanel: BottomPanelFragment? get() = bottomPanelFragment

    /** The main screen's navigator (the map's plan button opens the journey planner through it). */
    val navigator: app.navigation.MainNavigator
        get() = (requireActivity() as travel.nornerio.app.activities.main.MainActivity).navigator

    /** Puts the map warning below the search bar or at the top ([visible]: the search bar shows), as MapPanelAction kind 0 does when the search collapses. */
    fun refresh(visible: Boolean, shouldAnimate: Boolean) = updateWarningMargin(visible, shouldAnimate)

    /** The id of the search result the map shows picked (MapFragmentHandler kind 12); another selection clears the search. */
    var pendingSelection: String? = null

    /** The rating prompt's points service (the map's feedback service), as the map handler reads it. */
    val ratingPrompts: FeedbackService get() = feedbackService

    /** The remote config the map reads, as the map handler reads it. */
    val remoteConfig: RemoteConfigSettings get() = appConfig

    /** The one-time screens registry (the saved-trip onboarding), as the map handler reads it. */
    val onboardingScreens: Onboarding get() = onboarding

    /** The interstitial ad policy, as the map handler reads it. */
    val interstitials: InterstitialAdManager get() = interstitialAdManager

    /** What a failed stop load shows, as the map handler reads it. */
    val loadErrorMapper: ErrorMapper get() = errorMapper

    /** Shows [text] and [drawable] in the map warning, the progress indicator while [enable]. */
    fun showWarning(text: Int, drawable: Drawable?, enable: Boolean) = setMapWarning(text, drawable, enable)

    /** Screen tag for analytics */
    override val screenName: String = "home_travel"

    /**
     * Both view models come from the activity's Koin scope, so this fragment shares the same
     * instances with the activity and its other fragments.
     */
    val viewModel: BaseViewModel by activityViewModel()
    val mainViewModel: MainViewModel by activityViewModel()

    val binding by fragmentBinding(FragmentMapBinding::bind)

    /**
     * Created as a field so the request exists before the fragment is created. A grant centres the
     * map on the user; a refusal is passed to the view model.
     */
    private val locationPermissionRequest = locationManager.registerPermissionRequest(this) { granted ->
        if (granted) {
            mapLocationManager.centerOnUserLocation()
        } else viewModel.onLocationPermissionDenied()
    }

    /** The permission request that a return from the location settings screen renews. */
    val locationSession get() = locationPermissionRequest

    /** Loads the stops of the map's area again (MapFragmentConsumer kind 0). */
    fun reloadStops() = (viewModel as travel.nornerio.app.activities.main.travel.map.MapViewModel).reloadStops(transitStopSession)

    /** Centres the map on the user once the location permission is granted (app.journey.nodelist.PermissionLambda). */
    fun showUserLocation() = mapLocationManager.centerOnUserLocation()

    /** The location permission was refused: the view model has the screen offer the settings. */
    fun onLocationPermissionDenied() = viewModel.onLocationPermissionDenied()

    /**
     * Must be registered during construction, as the Activity Result API requires. Only RESULT_OK,
     * meaning the user accepted the Play services prompt to turn location on, centres the map; any
     * other result is ignored.
     */
    val locationSettingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                mapLocationManager.centerOnUserLocation()
            }
        }

    /**
     * Keyed by the same "LOCATION_SETTINGS" tag that showLocationSettingsDialog uses. Only Button1
     * has a handler: it opens this app's system details page, where the location permission can be
     * granted. Button2 has no entry here.
     */
    private val dialogResponseHandlers = mapOf(
        "LOCATION_SETTINGS" to mapOf(
            DialogResponse.Button1 to {
                startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", requireContext().packageName, null),
                    )
                )
            }
        )
    )

    /**
     * Reads configManager.config on every access rather than caching it, so each use sees the
     * config that is current at that moment.
     */
    private val appConfig: RemoteConfigSettings get() = configManager.config

    /**
     * Null while the fragment is not added, when no child fragment has the tag_bottom_panel tag,
     * or when that fragment is not a BottomPanelFragment.
     */
    val bottomPanelFragment: BottomPanelFragment?
        get() = (if (isAdded && childFragmentManager != null) {
            childFragmentManager.findFragmentByTag(getString(R.string.tag_bottom_panel))
        } else {
            null
        }) as? BottomPanelFragment

    /**
     * The "select_stop_with_id" extra only decides whether the camera zoom is preset to the
     * configured selected-stop zoom; the stop id itself is not read here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.intent?.let {
            if (it.getStringExtra("select_stop_with_id") != null) {
                val zoomLevel = appConfig.selectedStopZoom()
                mapLocationManager.googleMap?.moveCamera(CameraUpdateFactory.zoomTo(zoomLevel)) ?: run {
                    // The map is not ready yet, so the zoom is applied once it is
                    mapLocationManager.preferences.put("last_known_zoom_level", zoomLevel, PreferenceType.FLOAT)
                }
            }
        }

        // Gives the view model the stop session before super.onCreate runs.
        viewModel.setTransitStopSession(session = transitStopSession)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // Each map manager registered with the orchestrator gets its own onDestroy call.
        googleMapOrchestrator.listeners.forEach { it.onDestroy() }
        super.onDestroy()
    }

    /**
     * Clears the Behavior's cached map view and SupportMapFragment so it does not hold the
     * destroyed view. The next onDependentViewChanged looks both up again through getMap and
     * findFragment.
     */
    override fun onDestroyView() {
        googleMapOrchestrator.onDestroyView()

        // Throws if mapContainer's layout params carry no MapFragment.Behavior, so the layout must
        // declare this behavior on that view.
        val behavior = (binding.mapContainer.layoutParams as CoordinatorLayout.LayoutParams).behavior as Behavior<*>
        behavior.mapView = null
        behavior.mapFragment = null

        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()

        googleMapOrchestrator.onLowMemory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Ties the dialog handlers to the view lifecycle, so dialog responses are handled only
        // while the view exists.
        dialogManager.register(
            lifecycleOwner = viewLifecycleOwner,
            actions = dialogResponseHandlers,
        )

        // True only on a first creation. After a recreation from saved state it stays false, so
        // the vehicle id from the launch intent is not selected again.
        val shouldRequestLocationOnLoad = savedInstanceState == null

        // The location manager reads the activity-scoped location session, so it uses the same
        // session the main view model holds.
        mapLocationManager.locationSession = mainViewModel.locationSession

        val showVehicleDetails = appConfig.vehicleDetailsEnabled
        // With vehicleDetailsEnabled false in the remote config, the vehicle manager is told not
        // to load vehicles.
        mapVehicleManager.isVehicleLoadingDisabled = !showVehicleDetails

        // Registers the managers and the onMapReady callback first; the orchestrator itself is
        // then passed to the SupportMapFragment's getMapAsync just below, so the managers are in
        // place before it receives the map.
        googleMapOrchestrator.initialize(
            setOf(
                mapLocationManager,
                mapPlaceManager,
                mapTransitManager,
                mapCustomLocationManager,
                mapVehicleManager,
                mapQueryAreaManager
            )
        ) {
            viewModel.onMapReady()
        }

        (childFragmentManager.findFragmentById(R.id.mapCoordinatorLayout) as? SupportMapFragment)?.getMapAsync(
            googleMapOrchestrator
        )

        // The vehicle id from the intent is applied only when shouldRequestLocationOnLoad is true,
        // that is, on a fresh creation.
        activity?.intent?.let {
            it.getStringExtra("select_vehicle_with_id")
                ?.takeIf { _ -> shouldRequestLocationOnLoad }
                ?.let { vehicleId ->
                    mapVehicleManager.selectedVehicleId = vehicleId
                }
        }

        // Gives the warning container rounded corners of radius_fab, the card background colour
        // and a button-width stroke.
        binding.containerMapWarning.background = MaterialShapeDrawable(
            ShapeAppearanceModel.Builder().setAllCornerSizes(
                requireContext().resources.getDimension(R.dimen.radius_fab)
            ).build()
        ).apply {
            fillColor = ContextCompat.getColorStateList(requireContext(), R.color.cardBackground)
            strokeWidth = requireContext().resources.getDimension(R.dimen.mtrl_btn_stroke_size)
        }

        prepareMenu()

        viewModel.mapStops.observe(viewLifecycleOwner) {
            mapTransitManager.updateStops(it)
        }
        viewModel.vehicles.observe(viewLifecycleOwner) {
            mapVehicleManager.updateVehicles(it)
        }
        viewModel.favouriteStops.observe(viewLifecycleOwner) {
            mapTransitManager.updateFavouriteStops(it)
        }
        viewModel.places.observe(viewLifecycleOwner) {
            mapPlaceManager.updatePlaces(it)
        }
        viewModel.customLocation.observe(viewLifecycleOwner) {
            mapCustomLocationManager.updateLocation(it)
        }
        // Builds a new MapFragmentHandler of kind 3 for each selected item and runs it with that
        // item.
        viewModel.selectedItem.observe(viewLifecycleOwner) { item ->
            MapFragmentHandler(this, 3)(item)
        }
        // setMapWarning also sets this indicator's visibility, so whichever of the two runs last
        // decides whether it shows.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            binding.progressMapWarning.isVisible = it
        }
        // The warning is a pair of a text resource and a drawable resource. Null hides the
        // container and leaves its old text in place.
        viewModel.mapWarning.observe(viewLifecycleOwner) { warning ->
            warningShown = warning != null
            binding.containerMapWarning.isVisible = warningShown
            warning?.let { showMapWarning(it.first, it.second) }
        }
        // Every emission shows the dialog, whatever value it carries.
        viewModel.showLocationSettings.observe(viewLifecycleOwner) {
            showLocationSettingsDialog()
        }
        viewModel.isSearchBarVisible.observe(viewLifecycleOwner) { visible ->
            updateWarningMargin(visible, true)
        }

        // The button is activated only for LocationStatus.Available; every other status, null
        // included, deactivates it.
        mainViewModel.locationStatus.observe(viewLifecycleOwner) { status ->
            binding.fabMapLocation.isActivated = status is LocationStatus.Available
        }

        // Taps are throttled by an interval taken from the config and handled on the main thread;
        // the subscription ends with compositeDisposable.
        binding.fabMapLocation.throttleClicks(configManager)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onLocateMeTapped() }
            .addTo(compositeDisposable)

        binding.fabMapSavedTrip.throttleClicks(configManager)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { mapCoordinator.openFavouriteStopList() }
            .addTo(compositeDisposable)

        // Only the last event in each quiet window reaches the coordinator. With a 300 ms window,
        // two events 100 ms apart deliver only the second, 300 ms after it. There is no observeOn,
        // so onSearchEvent runs on the computation scheduler.
        binding.searchBar.events
            .debounce(
                appConfig.debounceDurationInMs,
                TimeUnit.MILLISECONDS,
                Schedulers.computation()
            )
            .subscribeBy { event ->
                mapCoordinator.onSearchEvent(event)
            }
            .addTo(compositeDisposable)

        // The listener is attached only if the panel fragment is already present at this point; a
        // panel added later gets none from here.
        bottomPanelFragment?.let {
            it.listener = { action ->
                mapCoordinator.onPanelAction(action)
            }
        }

        // Takes the first MapLocationManager among the orchestrator's listeners; the set passed to
        // initialize contains one. A missing manager skips the subscription.
        googleMapOrchestrator.listeners.filterIsInstance<MapLocationManager>().firstOrNull()
            ?.locationUpdates
            ?.observeOn(Schedulers.io())
            ?.subscribe { viewModel.onUserLocationChanged(it) }
            ?.addTo(compositeDisposable)

        val listeners = googleMapOrchestrator.listeners
        // listOfNotNull drops managers that are absent, so the merge covers whichever click
        // streams exist. An error from any source ends the whole merged subscription.
        Observable.merge(
            listOfNotNull(
                listeners.filterIsInstance<MapTransitManager>().firstOrNull()?.markerClicks,
                listeners.filterIsInstance<MapPlaceManager>().firstOrNull()?.markerClicks,
                listeners.filterIsInstance<MapCustomLocationManager>().firstOrNull()?.markerClicks,
                listeners.filterIsInstance<MapVehicleManager>().firstOrNull()?.markerClicks,
            )
        )
            .observeOn(Schedulers.io())
            .subscribeBy { viewModel.onMapItemSelected(it) }
            .addTo(compositeDisposable)

        listeners.filterIsInstance<MapQueryAreaManager>().firstOrNull()
            ?.queryAreaChanges
            ?.observeOn(Schedulers.io())
            ?.subscribe { viewModel.onQueryAreaChanged(it) }
            ?.addTo(compositeDisposable)

        // Moves the top guideline by the system top inset so content starts below the status bar.
        binding.guidelineTop.applySystemTopPadding { top ->
            binding.guidelineTop.setGuidelineBegin(top)
        }

        // A recreated view has a new view lifecycle, so the view model's observer is rebound to
        // it. When it is already bound to this lifecycle, nothing happens.
        val viewLifecycle = viewLifecycleOwner.lifecycle
        viewModel.lifecycleObserver.run {
            if (lifecycle != viewLifecycle) {
                bind(viewLifecycle)
            }
        }
    }

    private fun prepareMenu() {
        // Fills the compose view with MapMenuContent, built with this fragment.
        binding.composeView.setContent {
            MapMenuContent(this).invoke(currentComposer, 0)
        }
    }

    /** The map menu bar's layers button: the map layers dialog. */
    fun showMapLayersDialog() = showMapLayers()

    /**
     * Opens the map layers dialog in the child fragment manager and logs two analytics events for
     * the same tap.
     */
    private fun showMapLayers() {
        childFragmentManager.showDialogFragment(MapLayersDialogFragment::class.java, null, null)
        analytics.logEvent("travel_filters_tapped")
        analytics.logEvent("show_travel_settings_opened")
    }

    /**
     * The tag and buttons here must match dialogResponseHandlers: Button1 opens the app settings,
     * and Button2 (cancel) has no handler.
     */
    fun showLocationSettingsDialog() {
        dialogManager.show(
            DialogKind.Error(
                "LOCATION_SETTINGS",
                requireContext().getString(R.string.message_settings_location_disabled),
                DialogAction(
                    DialogResponse.Button1,
                    requireContext().getString(R.string.txt_add_station_dialog_settings),
                ),
                DialogAction(
                    DialogResponse.Button2,
                    requireContext().getString(R.string.cancel),
                ),
            )
        )
    }

    /**
     * Branches on the activity-wide location status. A null status or any other status falls to
     * else; only the analytics event is logged then.
     */
    fun onLocateMeTapped() {
        when (mainViewModel.locationStatus.value) {
            is LocationStatus.Available -> mapLocationManager.centerOnUserLocation()

            is LocationStatus.PermissionDenied, is LocationStatus.PermissionNotRequested -> {
                // Does nothing when the fragment is detached from its activity.
                activity?.let { activity ->
                    val permissionState =
                        locationManager.requestLocationPermission(activity, locationPermissionRequest)
                    // The permission can no longer be requested, so the user is sent to the settings
                    if (permissionState != null && !permissionState.isGranted()) {
                        showLocationSettingsDialog()
                    }
                }
            }

            is LocationStatus.LocationDisabled -> {
                // Builds one high-accuracy request with the configured interval and fastest
                // interval, only to ask Play services whether the device settings meet it.
                val locationRequest: MutableList<LocationRequest> = ArrayList()
                val createdLocationRequest = LocationRequest.Builder(appConfig.locationUpdateIntervalInMs)
                    .apply {
                        setPriority(Priority.PRIORITY_HIGH_ACCURACY)
                        setMinUpdateIntervalMillis(appConfig.locationUpdateFastestIntervalInMs)
                    }.build()
                locationRequest.add(createdLocationRequest)

                val request =
                    LocationSettingsRequest.Builder().setAlwaysShow(true).addAllLocationRequests(
                        locationRequest,
                    ).build()
                val client = LocationServices.getSettingsClient(requireContext())
                // Only failures are handled. A resolvable failure launches the system prompt
                // through locationSettingsLauncher, whose OK result centres the map; success and
                // other failures do nothing here.
                client.checkLocationSettings(request)
                    .addOnFailureListener(requireActivity()) { exception ->
                        if (exception is ResolvableApiException) {
                            locationSettingsLauncher.launch(
                                IntentSenderRequest.Builder(exception.resolution).build()
                            )
                        }
                    }
            }

            else -> Unit
        }
        // Logged on every tap, whichever branch ran.
        analytics.logEvent("map_locate_me_tapped")
    }

    /**
     * Resolves the drawable resource and shows the warning with the progress indicator hidden.
     */
    private fun showMapWarning(text: Int, drawableRes: Int) {
        setMapWarning(text, requireContext().getDrawableCompat(drawableRes), false)
    }

    /**
     * enable drives the progress indicator's visibility directly.
     */
    private fun setMapWarning(
        text: Int,
        drawable: Drawable?,
        enable: Boolean,
    ) {
        binding.progressMapWarning.isVisible = enable
        binding.mapWarningText.run {
            // setCompoundDrawablesRelative draws with the bounds already set on the drawable, so
            // they are fixed here at 20 by 20 dp in pixels. This mutates the drawable that was
            // passed in.
            val leftDrawable = drawable?.apply {
                bounds = Rect(
                    0,
                    0,
                    20.toPx(context.resources.displayMetrics),
                    20.toPx(context.resources.displayMetrics),
                )
            }
            // Places the icon at the start edge, which is the left in left-to-right layouts and
            // the right in right-to-left ones.
            setCompoundDrawablesRelative(leftDrawable, null, null, null)
            setText(text)
        }
    }

    /**
     * Does nothing when the view is gone. The margin change is animated only when the warning is
     * visible and shouldAnimate is true.
     */
    private fun updateWarningMargin(
        visible: Boolean,
        shouldAnimate: Boolean,
    ) {
        view ?: return
        if (binding.containerMapWarning.isVisible && shouldAnimate) {
            TransitionManager.beginDelayedTransition(binding.mapContainer)
        }
        val resources = requireContext().resources
        binding.containerMapWarning.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // With the search bar visible, the warning sits offset_default plus action_bar_height
            // below the top, clearing the bar; otherwise its margin is 0.
            topMargin = when (visible) {
                true -> resources.getDimensionPixelOffset(R.dimen.offset_default) +
                        resources.getDimensionPixelOffset(R.dimen.action_bar_height)

                false -> 0
            }
        }
    }

    /** Moves the map along with the bottom panel and pads the map's bottom edge to match. */
    class Behavior<V : ViewGroup>(
        context: Context,
        attrs: AttributeSet,
    ) :
        CoordinatorLayout.Behavior<V>() {

        /**
         * Both fields are caches filled lazily in onDependentViewChanged and cleared by
         * onDestroyView.
         */
        var mapView: View? = null
        var mapFragment: SupportMapFragment? = null

        /**
         * The map reacts only to the view whose id is panelBottomSheet.
         */
        override fun layoutDependsOn(
            parent: CoordinatorLayout,
            child: V,
            dependency: View,
        ): Boolean = dependency.id == R.id.panelBottomSheet

        override fun onDependentViewChanged(
            parent: CoordinatorLayout,
            child: V,
            dependency: View,
        ): Boolean {
            // Takes the lower of two positions: the sheet's real top and the point given by the
            // hide factor. With parent height 2000, sheet top 1200 and hide factor 0.3, the
            // positions are 1200 and 2000 − 600 = 1400, so panelTop is 1400.
            val panelTop = max(
                dependency.top.toFloat(),
                parent.height - dependency.getBottomSheetHideFactor() * parent.height,
            )
            val reduction = 2.75f
            // The map moves up by a fraction of the panel's visible height. In the example, (1400
            // − 2000) / 2.75 ≈ −218 px.
            getMap(child).translationY = (panelTop - parent.height) / reduction
            // In the example, 600 / 1.55 ≈ 387 px of bottom padding, which keeps the map's
            // controls and camera centre clear of the panel.
            val bottomPadding = ((parent.height - panelTop) / 1.55).toInt()
            // On first use, finds the owning MapFragment from the map view and caches its
            // SupportMapFragment.
            val map = mapFragment ?: (getMap(child).findFragment<MapFragment>().childFragmentManager
                .findFragmentById(R.id.mapCoordinatorLayout) as? SupportMapFragment)
                .also { mapFragment = it }
            // Requested on every panel move; the padding is applied once the GoogleMap is
            // available.
            map?.getMapAsync {
                it.setPadding(0, 0, 0, bottomPadding)
            }
            // Returning true tells the CoordinatorLayout that the child's position changed.
            return true
        }

        /**
         * Throws if the child has no mapCoordinatorLayout view; the found view is cached in
         * mapView.
         */
        private fun getMap(child: V) =
            mapView ?: child.findViewById<View>(R.id.mapCoordinatorLayout)!!.also { mapView = it }
    }

    companion object {
        /** Shows the map warning [text] with the [drawableRes] icon on [fragment] (no progress). */
        @JvmStatic
        fun showMapWarning(fragment: MapFragment, text: Int, drawableRes: Int) = fragment.showMapWarning(text, drawableRes)

        /** The fragment's delegated properties (its view models and view binding), as the map menu body reads them. */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> =
            arrayOf(MapFragment::viewModel, MapFragment::mainViewModel, MapFragment::binding)
    }
}
