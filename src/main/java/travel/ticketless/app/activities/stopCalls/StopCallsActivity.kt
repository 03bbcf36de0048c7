/*
 * Shows one route's stop calls on a map with a drawer, driven by a StopCallsContract.Payload read
 * from the launching intent. onCreate reads the payload first, fills the toolbar and route
 * lozenge, and pushes the payload into StopCallsViewModel. It then hands the injected map layers
 * to one MarkerEventHandler, which receives the map from the SupportMapFragment. View model and
 * map events go to StopCallsHandler instances or back into the layers, and dialogs registered in
 * setupDialogs finish the save and error paths.
 */
package travel.ticketless.app.activities.stopCalls

import app.ads.MainViewModelHolder
import app.error.UiEventHandler
import app.favourites.ErrorStateMapper
import app.stopcalls.StopCallsHandler
import travel.ticketless.app.ui.googleMap.manager.GoogleMapRouteManager
import travel.ticketless.app.ui.googleMap.manager.GoogleMapVehicleManager
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.injectDialogManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.activityBinding
import app.util2.contrastingTextColor
import com.google.android.gms.maps.SupportMapFragment
import extensions.applyStatusBarPadding
import extensions.isAdVisible
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.asObservable
import mapmanagers.CustomLocationSelection
import mapmanagers.MapOverlayController
import mapmanagers.MarkerEventHandler
import mapmanagers.RouteOverlay
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import search.SearchResultsCache
import settings.ConfigStopCallsValues
import stopcalls.RouteProvider
import stopcalls.StopCallsViewModel
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseActivity
import travel.ticketless.app.databinding.ActivityStopCallsBinding
import v4.DialogManager
import v4.DialogHost

class StopCallsActivity : BaseActivity(R.layout.activity_stop_calls), DialogHost {

    companion object {}

    /**
     * Set at the start of onCreate; reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var payload: StopCallsContract.Payload

    val viewModel: StopCallsViewModel by viewModel()

    val binding: ActivityStopCallsBinding by activityBinding(ActivityStopCallsBinding::bind)

    // Delegates to get map managers, which are injected with Koin.
    val mapStyleConfig: MainViewModelHolder by inject()
    val mapManager: MarkerEventHandler by inject()

    val stopMapController: CustomLocationSelection by inject()
    val routeMapController: RouteOverlay by inject()
    val mapOverlayController: MapOverlayController by inject()
    val mapRouteProvider: RouteProvider by inject()
    val mapStopProvider: SearchResultsCache by inject()

    // What StopCallsHandler reads: the route and vehicle layers the map hands its map to, the error mapper.
    val routeManager: GoogleMapRouteManager get() = stopMapController
    val vehicleManager: GoogleMapVehicleManager get() = mapOverlayController
    val accountProvider: UiEventHandler by lazy { ErrorStateMapper() }

    private val dialogManagerHolder = injectDialogManager()
    override val dialogManager: DialogManager
        get() = dialogManagerHolder.value

    override val isEdgeToEdge = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gives the extras the class loader that knows Payload before it is unparcelled, so the
        // Parcelable can be resolved.
        intent.setExtrasClassLoader(StopCallsContract.Payload::class.java.classLoader)
        // The key must match the launcher's and the one passed to StopCallsFragment below; a
        // missing payload makes onCreate throw IllegalArgumentException.
        payload = IntentCompat.getParcelableExtra(intent, "key_stop_calls_payload", StopCallsContract.Payload::class.java)
            ?: throw IllegalArgumentException("Stop calls payload cannot be null")

        // Set up Toolbar
        setSupportActionBar(binding.stopCallsToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.stopCallsToolbar.setNavigationOnClickListener { finish() }
        binding.stopCallsToolbar.applyStatusBarPadding()

        // Set up route name lozenge
        val routeLozenge = binding.routeName
        routeLozenge.setRouteName(payload.routeName)
        // Colours from the payload win; otherwise the lozenge falls back to a colour read from its
        // context, and the text colour is derived from whichever lozenge colour was chosen.
        val lozengeColor = payload.routeColor ?: routeLozenge.context.getColor(2131099745)
        routeLozenge.setLozengeColor(lozengeColor)
        routeLozenge.setTextColor(payload.routeTextColor ?: contrastingTextColor(lozengeColor, routeLozenge.context))

        // Set route destination
        binding.routeDestination.text = payload.destination

        // Configure Live View layers
        viewModel.payloadSubject.onNext(payload)
        val stopCallsConfig = config as ConfigStopCallsValues
        val canShowViews =
            payload.supportsVehiclePositions && stopCallsConfig.vehicleDisplayEnabled && stopCallsConfig.stopCallsVehicleDisplayEnabled
        // All three flags must hold: a payload that supports vehicle positions, with
        // stopCallsVehicleDisplayEnabled false, still sends true to isForeground; false is sent
        // only when all three are true.
        if (canShowViews) {
            viewModel.store.isForeground.onNext(false)
        } else {
            viewModel.store.isForeground.onNext(true)
        }

        // Observe ViewModel events and configure map layers
        viewModel.tripsLive.observe(this) { StopCallsHandler(this, 4)(it) }
        payload.stopId?.let { stopMapController.selectedStopId = it }
        // Any error value, whatever its content, clears the saved trip and shows the no-data
        // dialog.
        viewModel.errorLive.observe(this) { clearSavedTrip() }
        stopMapController.shouldZoomSelectedIntoView = true
        // Registers the stop, route and overlay layers with the shared handler; its events go to a
        // StopCallsHandler with argument 0.
        mapManager.addManagers(
            setOf(stopMapController, routeMapController, mapOverlayController)
        ) { StopCallsHandler(this, 0)(it) }

        // Connect view to map
        val fragment = supportFragmentManager.findFragmentById(R.id.map_fragment)
        (fragment as? SupportMapFragment)?.apply {
            // mapManager is the map-ready callback; if the fragment is missing or of another type,
            // the map is never requested.
            getMapAsync(mapManager)
        }

        // Keeps the stop layer's stopSelections stream subscribed, tied to compositeDisposable; a
        // null stream adds nothing.
        mapManager.managers.filterIsInstance<CustomLocationSelection>().firstOrNull()?.let { stopManager ->
            stopManager.stopSelections?.let {
                it.subscribeBy(onNext = { }).addTo(compositeDisposable)
            }
        }

        setupDialogs()

        binding.compose.setContent {
            SaveOverwriteCheck(fun () {
                // When saveTrip(false) returns false, the user is asked to confirm; choosing save
                // re-runs it as saveTrip(true) through the handler in setupDialogs.
                if (!viewModel.saveTrip(false)) {
                    dialogManager.show(
                        DialogKind.Error(
                            "dialog:confirm_save_overwrite",
                            getString(R.string.overwrite_trip),
                            DialogAction(
                                DialogResponse.Button1,
                                getString(R.string.button_save)
                            ),
                            DialogAction(
                                DialogResponse.Cancel,
                                getString(R.string.button_cancel)
                            )
                        )
                    )
                }
            })
        }

        // Configure drawer content
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.drawer_content,
                StopCallsFragment::class.java,
                Bundle().apply { putParcelable("key_stop_calls_payload", payload) }
            )
            .commit()

        // Only true taps get past the filter on a computation thread, then switch back to the main
        // thread before StopCallsHandler with argument 2 handles them.
        stopMapController.mapTapSubject
            .observeOn(Schedulers.computation())
            .filter { it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { StopCallsHandler(this, 2)(it) })
            .addTo(compositeDisposable)

        // Each throttledAreas emission from the route layer tells the stop layer that the route
        // changed.
        mapManager.managers.filterIsInstance<RouteOverlay>().firstOrNull()?.let { routeOverlay ->
            routeOverlay.throttledAreas?.let {
                compositeDisposable.add(it.subscribeBy(onNext = { _ ->
                    stopMapController.routeChanged()
                }))
            }
        }

        // Configure banner for ads
        binding.mrec.addOnLayoutChangeListener { view, _, top, _, _, _, _, _, _ ->
            if (top < 0) view.translationY = top.toFloat()
        }
        // Pads the banner's top by the status bar height (a 24px bar gives 24px of padding) and
        // returns the insets unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.mrec) { view, windowInsets ->
            val statusBarTop = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            view.setPadding(view.paddingLeft, statusBarTop, view.paddingRight, view.paddingBottom)
            windowInsets
        }
        if (isAdVisible(config, "stopCall")) {
            binding.mrec.setBannerAdUnitId(mapStyleConfig)
        }

        // Tie the view model's store to this activity's lifecycle
        val store = viewModel.store
        store.bindLifecycle(lifecycle)

        // The disposable lives on the view model, which outlives recreation, so without this an
        // old subscription would keep feeding the store alongside the new one.
        viewModel.disposable?.dispose()
        // Every lifecycle state, starting with the current one, is passed to store.initialise.
        viewModel.disposable = lifecycle?.currentStateFlow
            ?.asObservable()
            ?.subscribeBy(onNext = { store.initialise(it) })
    }

    override fun onDestroy() {
        mapManager.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        mapManager.onLowMemory()
        super.onLowMemory()
    }

    /**
     * The ids must match those passed to show: confirming the overwrite calls saveTrip(true), and
     * dismissing the no-data or error dialog finishes the activity.
     */
    private fun setupDialogs() {
        dialogManager.register(
            this, mapOf(
                "dialog:confirm_save_overwrite" to mapOf(
                    DialogResponse.Button1 to { viewModel.saveTrip(true) }
                ),
                "dialog:no_data" to mapOf(
                    DialogResponse.Cancel to { finish() }
                ),
                "dialog:error" to mapOf(
                    DialogResponse.Cancel to { finish() }
                )
            )
        )
    }

    /**
     * Reached from the errorLive observer; it clears the trip stored under the payload token, then
     * shows a dialog whose OK button sends Cancel, which setupDialogs maps to finish().
     */
    fun clearSavedTrip() {
        viewModel.clearSavedTrip(payload.token)

        dialogManager.show(
            DialogKind.Error(
                "dialog:no_data",
                getString(R.string.nothing_stored),
                DialogAction(
                    DialogResponse.Cancel,
                    getString(R.string.button_ok)
                )
            )
        )
    }
}
