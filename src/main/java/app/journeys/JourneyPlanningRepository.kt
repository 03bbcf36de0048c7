package app.journeys

import app.journey.results.AttributionItem
import app.journey.results.DividerDefaultItem
import app.journey.results.DividerThickItem
import app.journey.results.EmptyState
import app.journey.results.ErrorState
import app.journey.results.ItemsState
import app.journey.results.JourneyResultItem
import app.journey.results.LoadingState
import app.journey.results.ResultsState
import app.readonly.ReadOnlyList
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyListModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.request.AlvaRioPrioritization
import co.zenbevo.android.lib.journey_planning_api.impl.model.request.AlvaRioRequest
import co.zenbevo.android.lib.journey_planning_api.impl.model.request.AlvaRioRequestNode
import co.zenbevo.android.lib.journey_planning_api.impl.model.request.AlvaRioRequestTime
import co.zenbevo.android.lib.journey_planning_api.impl.model.request.AlvaRioRequestTimeMode
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract.JourneyTime
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import travel.nornerio.app.activities.main.travel.lanveNo.`LanveNoContract$ErrorMapper$JourneyTooShortException`

/**
 * [JourneyRepository] on the journey planning API: the request (with the rider's time) goes to the first planning provider
 * of [registry] (the journey planning module's, which plans through its Retrofit client), and its
 * journey list becomes the planner's results state, as the planner's mappers build it (a journey
 * row per journey with thin dividers between, then a thick divider and the providers' attribution).
 * The active filters are the mode keys the planner keeps; the stored prioritization is 0 for least
 * walking and 1 for least transfers. A failure becomes an [ErrorState] that carries it.
 */
class JourneyPlanningRepository(private val registry: ReadOnlyList) : JourneyRepository {

    override fun searchJourneys(
        origin: AlvaRioRequestNode,
        destination: AlvaRioRequestNode?,
        activeFilters: List<*>,
        journeyTime: JourneyTime?,
        prioritization: Int
    ): Single<*> {
        // No request is built without both ends: the results stay as before any search.
        if (destination == null) return Single.just<ResultsState>(LoadingState.Idle)
        // The same place at both ends fails at once, without asking a planner.
        if (origin.location == destination.location) {
            return Single.just<ResultsState>(ErrorState(`LanveNoContract$ErrorMapper$JourneyTooShortException`()))
        }
        val request = AlvaRioRequest(
            origin = origin,
            destination = destination,
            // As the planner's request mapper (AlvaRioMapper) sends it: no time for leaving now.
            journeyTime = when (journeyTime) {
                is JourneyTime.LeaveAt -> AlvaRioRequestTime(journeyTime.localDateTime, AlvaRioRequestTimeMode.LeaveAt)
                is JourneyTime.ArriveBy -> AlvaRioRequestTime(journeyTime.localDateTime, AlvaRioRequestTimeMode.ArriveBy)
                else -> null
            },
            planningPrioritization = when (prioritization) {
                0 -> AlvaRioPrioritization.LeastWalking
                1 -> AlvaRioPrioritization.LeastTransfers
                else -> AlvaRioPrioritization.Unset
            },
            modes = activeFilters.filterIsInstance<String>()
        )
        return Single.defer {
            val provider = registry.items.firstOrNull() ?: error("No journey planning provider found")
            provider.planner.plan(request)
        }
            .subscribeOn(Schedulers.io())
            .map<ResultsState> { toResultsState(it) }
            .onErrorReturn { ErrorState(it) }
    }

    private fun toResultsState(list: JourneyListModel): ResultsState {
        // The providers' labels, one a line; null when there is nothing to show.
        val attribution = list.attributions.joinToString(separator = "\n") { it.label }.takeIf { it.isNotBlank() }
        if (list.journeys.isEmpty()) return EmptyState(attribution)
        return ItemsState(
            buildList {
                list.journeys.forEach { journey ->
                    // The row and the divider after it share one id: departure, arrival and legs.
                    val uid = "${journey.departureTime}${journey.arrivalTime}${journey.segments.hashCode()}"
                    add(JourneyResultItem(uid, journey))
                    add(DividerDefaultItem(uid))
                }
                // No divider after the last journey.
                removeAt(lastIndex)
                if (attribution != null) {
                    add(DividerThickItem())
                    add(AttributionItem(attribution))
                }
            }
        )
    }
}
