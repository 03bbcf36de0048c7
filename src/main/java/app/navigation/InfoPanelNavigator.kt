package app.navigation

import viewstate.CustomLocationCoordinator
import activityresult.PermissionRequester
import android.content.Intent
import androidx.fragment.app.commit
import app.config2.AppConfig
import app.infopanel.CustomLocation
import app.infopanel.InfoPanelDependencies
import app.infopanel.PlaceListItem
import app.infopanel.StopListItem
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import favourites.ArrivalsController
import app.links.LinkRepository
import app.stop.monitor.NornerioView
import androidx.core.os.bundleOf
import app.util3.FragmentDialogs
import app.util3.MessageDisplay
import co.zenbevo.android.lib.ui.datepicker.DatePickerConstraints
import co.zenbevo.android.lib.ui.datepicker.mode.SingleDateMode
import co.zenbevo.android.lib.ui.transition.ActivityTransition
import alvario.ScopedService
import travel.ticketless.app.R
import travel.ticketless.app.activities.infoPanel.InfoPanelActivity
import travel.ticketless.app.activities.infoPanel.InfoPanelActivityContract
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract
import travel.ticketless.app.activities.main.travel.map.infoPanel.timePicker.TransitDatePickerDialogFragment
import travel.ticketless.app.activities.main.travel.map.infoPanel.timePicker.TransitTimePickerDialogFragment
import travel.ticketless.app.activities.stopCalls.StopCallsContract
import travel.ticketless.app.activities.susi.common.SusiActivity
import travel.ticketless.app.ui.icons.TicketlessTransitIcon

class InfoPanelNavigator(
    private val activity: androidx.fragment.app.FragmentActivity,
    private val panel: NornerioView,
    private val trackingController: AppConfig,
    private val navigator: LinkRepository,
    private val selection: InfoPanelDependencies,
) : ScopedService, CustomLocationCoordinator {

    /** A link tapped in the custom location panel's content opens as the panel's other links do. */
    override fun onCustomLocationContentUrlClicked(url: String) = openUrl(url)

    // The scope's selection bus (favourites.ArrivalsController): what is pushed here, not yet a
    // favourite, is what the panel's view models show.
    override fun setSelectedStop(stop: TransitStopModel) =
        (selection as ArrivalsController).events.onNext(StopListItem(stop, false, null))

    override fun setSelectedPlace(place: PlaceModel) =
        (selection as ArrivalsController).events.onNext(PlaceListItem(place, false, null))

    override fun setSelectedLocation(location: AgencyCustomLocationModel) =
        (selection as ArrivalsController).events.onNext(CustomLocation(location, null, false))

    /**
     * Must be assigned before requestStopCalls runs. Otherwise the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stopCallsResultHandler: PermissionRequester<Intent>

    override fun openSusi() {
        ActivityNavigator.startActivityForResult(
            null, activity, SusiActivity::class, ActivityTransition.SlideUp, ActivityTransition.SlideDown)
    }

    override fun requestStopCalls(payload: StopCallsContract.Payload?) {
        ActivityNavigator.openStopCalls(activity, payload, stopCallsResultHandler, false)
    }

    /**
     * Refreshing the panel here means hiding it.
     */
    override fun refreshPanel() {
        panel.hide()
    }

    override fun finishWithCustomLink(url: String) {
        // Custom result codes tell outcomes apart: 6524 here and 3424 for a journey plan. The
        // caller reads the extra that matches the code.
        activity.setResult(6524, Intent().putExtra("custom_link_url", url))
        activity.finish()
    }

    override fun trackVehicle(vehicleId: String) {
        // The when has only an else branch, so this always throws, whatever the controller is.
        when (trackingController) {
            else -> {
                throw IllegalStateException("Next stop tracking not supported")
            }
        }
    }

    override fun showTimePicker() {
        FragmentDialogs.show(
            activity.supportFragmentManager,
            TransitTimePickerDialogFragment::class.java,
            null,
            null
        )
    }

    override fun showDatePicker(
        mode: SingleDateMode?,
        constraints: DatePickerConstraints?,
    ) {
        val pickerTheme = R.style.SimpleDatePicker

        // Theme, mode and constraints travel as fragment arguments. Mode and constraints may be
        // null.
        val args = bundleOf(
            "PICKER_THEME_KEY" to pickerTheme,
            "PICKER_MODE_KEY" to mode,
            "PICKER_CONSTRAINTS_KEY" to constraints,
        )

        // Container id 0 adds the fragment without placing it in a view container. The back stack
        // entry lets Back remove it.
        activity.supportFragmentManager.commit {
            addToBackStack(null)
            add(0, TransitDatePickerDialogFragment::class.java, args, null)
        }
    }

    override fun showStop(
        stopId: String,
        stopName: String?,
        stopCode: String?,
        showLive: Boolean,
        showAccessible: Boolean,
        icon: TicketlessTransitIcon?,
    ) {
        panel.showTicket(stopId, stopName, stopCode, showLive, showAccessible, icon)
    }

    override fun showJourneyResults(
        journeyItinerary: ArrayList<*>?,
        requestModel: List<*>?,
        startDirectly: Boolean,
    ) {
        @Suppress("UNCHECKED_CAST")
        ActivityNavigator.openDisruptions(
            activity, journeyItinerary as ArrayList<out android.os.Parcelable>, requestModel as List<android.os.Parcelable>?, startDirectly)
    }

    override fun openUrl(url: String) {
        MessageDisplay.openUrl(navigator, url, activity)
    }

    override fun finishWithAlvaRio(
        origin: SelectNodeContract.NodeModel?,
        destination: SelectNodeContract.NodeModel?,
        dateTime: JourneyResultsContract.JourneyTime?,
    ) {
        // On the main screen (its map's panel, which this navigator also serves) no screen finishes: the Travel tab's planner opens.
        (activity as? travel.ticketless.app.activities.main.MainActivity)?.run { navigator.openLanveNo(origin, destination, dateTime); return }
        // The origin, destination and time go back together in one AlvaRioData under
        // "journey_plan_data".
        activity.setResult(
            3424,
            Intent().putExtra(
                "journey_plan_data",
                InfoPanelActivityContract.AlvaRioData(origin, destination, dateTime)
            )
        )
        activity.finish()
    }
}
