package app.journeys

import co.zenbevo.android.lib.journey_planning_api.impl.model.request.AlvaRioRequestNode
import io.reactivex.rxjava3.core.Single
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract.JourneyTime

/** Plans journeys between two nodes at the user's time (none: from now), with the user's mode filters and prioritisation. */
interface JourneyRepository {
    /** A missing destination plans nothing: the answer is the results' idle state. */
    fun searchJourneys(
        origin: AlvaRioRequestNode,
        destination: AlvaRioRequestNode?,
        activeFilters: List<*>,
        journeyTime: JourneyTime?,
        prioritization: Int
    ): Single<*>
}
