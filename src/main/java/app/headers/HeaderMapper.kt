package app.headers

import app.infopanel.HeaderRequest
import app.infopanel.InfoPanelViewModel
import io.reactivex.rxjava3.functions.Function
import travel.ticketless.app.activities.main.travel.map.infoPanel.InfoPanelContract

/**
 * The info panel's header step (kind 3): the selection (its stop when it is one) as the panel header
 * shows it: name, distance from the device's last position, saved state, the stop's custom links and
 * whether they are expanded, whether future schedules may be chosen, and the panel's body below it.
 */
class HeaderMapper(private val kind: Int, private val viewModel: InfoPanelViewModel) : Function<HeaderRequest, Any> {

    override fun apply(request: HeaderRequest): Any = when (kind) {
        3 -> header(request)
        else -> throw IllegalArgumentException("HeaderMapper kind $kind")
    }

    private fun header(request: HeaderRequest): InfoPanelContract.PanelHeaderData {
        val selection = request.selection
        val stop = request.stop.orElse(null)
        val location = stop?.location ?: selection.location
        val distance = location?.let { viewModel.distanceTo(it, request.hybridUnits) }
        return InfoPanelContract.PanelHeaderData(
            isVisible = true,
            stopName = stop?.name ?: selection.title,
            stopDistance = distance,
            stopDistanceContentDescription = distance,
            isDirectionsButtonVisible = location != null,
            isStopSaved = selection.favourite,
            customLinks = stop?.header?.customLinks.orEmpty(),
            stopPrimaryCode = stop?.primaryCode,
            isCustomLinksExpanded = stop != null && viewModel.customLinksExpanded(stop.primaryCode),
            isFutureScheduleButtonVisible = stop?.allowFutureSchedules == true,
            futureTime = viewModel.chosenTime(),
            content = viewModel.arrivalsSource.content(selection),
        )
    }
}
