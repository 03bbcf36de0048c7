package app.infopanel

import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import co.zenbevo.android.lib.ui.datepicker.DatePickerConstraints
import co.zenbevo.android.lib.ui.datepicker.mode.SingleDateMode
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract
import travel.ticketless.app.activities.stopCalls.StopCallsContract
import travel.ticketless.app.ui.icons.TicketlessTransitIcon

/**
 * What the info panel asks of its host screen: navigation, pickers and finishing with a result.
 * app.navigation.InfoPanelNavigator implements it (through alvario.ScopedService).
 */
interface InfoPanelNavigator {
    fun openSusi()

    fun requestStopCalls(payload: StopCallsContract.Payload?)

    fun refreshPanel()

    fun finishWithCustomLink(url: String)

    fun trackVehicle(vehicleId: String)

    fun showTimePicker()

    fun showDatePicker(mode: SingleDateMode?, constraints: DatePickerConstraints?)

    fun showStop(
        stopId: String,
        stopName: String?,
        stopCode: String?,
        showLive: Boolean,
        showAccessible: Boolean,
        icon: TicketlessTransitIcon?,
    )

    fun showJourneyResults(journeyItinerary: ArrayList<*>?, requestModel: List<*>?, startDirectly: Boolean)

    fun openUrl(url: String)

    fun finishWithAlvaRio(
        origin: SelectNodeContract.NodeModel?,
        destination: SelectNodeContract.NodeModel?,
        dateTime: JourneyResultsContract.JourneyTime?,
    )

    /** Directions from the panel: the journey planner with these ends and time. */
    fun openDirections(
        origin: SelectNodeContract.NodeModel?,
        destination: SelectNodeContract.NodeModel?,
        dateTime: JourneyResultsContract.JourneyTime?,
    ) = finishWithAlvaRio(origin, destination, dateTime)

    /** The arrivals' retry: the panel loads again. */
    fun onArrivalsReloadClicked() = refreshPanel()

    /** A custom link from the panel header. */
    fun openLink(url: String) = openUrl(url)

    /** The stop the host screen was opened for becomes the panel's selection. */
    fun setSelectedStop(stop: TransitStopModel)

    /** The place the host screen was opened for becomes the panel's selection. */
    fun setSelectedPlace(place: PlaceModel)

    /** The agency's custom location the host screen was opened for becomes the panel's selection. */
    fun setSelectedLocation(location: AgencyCustomLocationModel)

    /** The not-authorised dialog's "learn more": the sign-in screen. */
    fun closePanel() = openSusi()

    /** Live monitoring of one arrival at a stop (the already-watching dialog's confirmation). */
    fun showArrival(
        stopId: String,
        arrivalId: String?,
        stopName: String?,
        isScheduled: Boolean,
        isRealtime: Boolean,
        transitIconType: TicketlessTransitIcon?,
    ) = showStop(stopId, arrivalId, stopName, isScheduled, isRealtime, transitIconType)

    /** Live monitoring of a whole stop, no one arrival chosen. */
    fun watchStop(stopId: String, stopName: String?) = showStop(stopId, null, stopName, false, false, null)
}
