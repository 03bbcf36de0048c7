/*
 * Shows the info panel for one item named by the launch intent: a stop id, a transit stop, a place
 * or a custom agency location. onCreate sets up the window, the orientation, the dialog handlers
 * and the view model state. The first onResume reads the extras and sends the first one found to
 * the InfoPanelNavigator, then shows InfoPanelDialogFragment if it is not already attached. A stop
 * id is looked up asynchronously, with a progress dialog that appears only after 100 ms. If no
 * extra matches, the activity finishes.
 */
package travel.nornerio.app.activities.infoPanel

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.coroutineScope
import app.infopanel.InfoPanelNavigator
import app.infopanel.InfoPanelViewModel
import app.navigation.ActivityResultDelegate
import app.socket.SocketWindowHelper
import app.util3.DialogFragmentHelper
import app.util3.ErrorDialogHelper
import app.util3.SerializerUtils
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.injectDialogManager
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import compat.ParcelableExtras
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import app.dispatch2.CallbackDispatcher
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import transit.TransitStopSource
import travel.nornerio.app.R
import travel.nornerio.app.activities.BaseNornerioActivity
import v4.DialogHost
import v4.DialogManager

class InfoPanelActivity : BaseNornerioActivity(), DialogHost {

    /**
     * Set at the first onResume so the launch intent's extras are acted on once per instance, not
     * on every return to the foreground.
     */
    private var intentHandled = false
    private val transitStopRepository: TransitStopSource by inject()
    private val selectionRelay: InfoPanelNavigator by inject()
    private val activityResultHandler: ActivityResultDelegate by inject()
    val infoPanelViewModel: InfoPanelViewModel by viewModel()

    override val dialogManager: DialogManager by injectDialogManager()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityResultHandler.registerForActivityResult()
        SerializerUtils.setLightSystemBars(window, false)

        if (Build.VERSION.SDK_INT >= 28) {
            SocketWindowHelper.setDisplayCutoutMode(window.attributes)
        }

        // On API 26 exactly the orientation is left unspecified (-1); on every other level it
        // follows the activity behind this one.
        requestedOrientation =
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) -1 else ActivityInfo.SCREEN_ORIENTATION_BEHIND

        // Registered in onCreate, before onResume can start a stop lookup, so the button handler
        // is already bound when a lookup fails.
        dialogManager.register(
            this, mapOf(
                "dialog:rti_error" to mapOf(DialogResponse.Button1 to ::finish)
            )
        )

        infoPanelViewModel.observeState(this)
        infoPanelViewModel.setPanelOpen(false)
        // The panel starts closed; whether it is shown comes from the "allow_custom_links" extra,
        // which is false when absent.
        infoPanelViewModel.setShowingPanel(intent.getBooleanExtra("allow_custom_links", false))
    }

    override fun onResume() {
        super.onResume()

        if (!intentHandled) {
            intentHandled = true

            // Extras are tried in a fixed order (stop_id, transit_stop, place, custom_location)
            // and the first one present wins.
            val stopId = intent?.getStringExtra("stop_id")
            if (stopId != null) {
                // Only show the progress dialog if the lookup takes longer than 100 ms
                val progressJob = lifecycle.coroutineScope.launch {
                    try {
                        delay(100)
                        dialogManager.show(
                            DialogKind.Progress(
                                "dialog:rti_progress",
                                getString(R.string.loadingStop),
                                null
                            )
                        )
                    } catch (e: CancellationException) {
                    }
                }

                // Looks up the stop locally by primary code first and queries the API only when
                // that lookup is empty. Any error says so; its button finishes the activity.
                transitStopRepository.getByPrimaryCode(stopId)
                    .switchIfEmpty(transitStopRepository.queryApi(stopId))
                    .doOnTerminate { progressJob.cancel() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = CallbackDispatcher(12, this)::invoke,
                        onSuccess = ::setTransitStop
                    )
                    .addTo(disposables)
                // Returns at once because the subscription's success callback applies the stop
                // later, so later extras are not checked.
                return
            }

            val transitStop = intent?.run {
                // The class loader is set so the extra can be unmarshalled as this model type.
                setExtrasClassLoader(TransitStopModel::class.java.classLoader)
                ParcelableExtras.getParcelableExtra(this, "transit_stop", TransitStopModel::class.java)
            }
            if (transitStop != null) {
                setTransitStop(transitStop)
                return
            }

            // True only when the place extra exists: the let block yields Unit, which is non-null,
            // while a missing extra leaves null.
            val placeHandled = intent?.run {
                setExtrasClassLoader(PlaceModel::class.java.classLoader)
                ParcelableExtras.getParcelableExtra(this, "place", PlaceModel::class.java)
            }?.let { placeModel ->
                ErrorDialogHelper.dismissAll(dialogManager)
                selectionRelay.setSelectedPlace(placeModel)
                // The panel fragment is added only when none is attached, so a new selection
                // updates the navigator without stacking a second panel.
                if (!supportFragmentManager.fragments.any {
                        it is InfoPanelDialogFragment
                    }) {
                    DialogFragmentHelper.show(supportFragmentManager, InfoPanelDialogFragment::class.java, null, null)
                }
            } != null

            // True when a place was handled; otherwise true only if the custom_location extra is
            // present.
            val handled = if (!placeHandled) {
                intent?.run {
                    setExtrasClassLoader(AgencyCustomLocationModel::class.java.classLoader)
                    ParcelableExtras.getParcelableExtra(this, "custom_location", AgencyCustomLocationModel::class.java)
                }?.let { model ->
                    ErrorDialogHelper.dismissAll(dialogManager)
                    selectionRelay.setSelectedLocation(model)
                    if (!supportFragmentManager.fragments.any {
                            it is InfoPanelDialogFragment
                        }) {
                        DialogFragmentHelper.show(supportFragmentManager, InfoPanelDialogFragment::class.java, null, null)
                    }
                    true
                } ?: false
            } else true

            // An intent with none of the four extras has nothing to show, so the activity closes.
            if (!handled) {
                finish()
            }
        }
    }

    /** The stop chosen on the stop-calls screen, as app.navigation.ActivityResultDelegate kind 0 applies it. */
    fun handleStopCallsResult(result: androidx.activity.result.ActivityResult) = ActivityResultDelegate(this, 0).onActivityResult(result)

    /**
     * Public entry to setTransitStop for callers outside this class.
     */
    fun setTransitStop2(transitStop: TransitStopModel) = setTransitStop(transitStop)

    /**
     * Shared last step of both stop paths: it clears dialogs, sends the stop to the navigator,
     * then opens the panel if it is not already attached.
     */
    private fun setTransitStop(transitStop: TransitStopModel) {
        ErrorDialogHelper.dismissAll(dialogManager)
        selectionRelay.setSelectedStop(transitStop)
        if (!supportFragmentManager.fragments.any {
                it is InfoPanelDialogFragment
            }) {
            DialogFragmentHelper.show(supportFragmentManager, InfoPanelDialogFragment::class.java, null, null)
        }
    }

    companion object
}
