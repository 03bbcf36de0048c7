package actions

import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyListModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.request.AlvaRioRequest
import io.reactivex.rxjava3.core.Single

/** A journey planner: plans the journeys for a request. */
interface SessionItem {
    fun plan(request: AlvaRioRequest): Single<JourneyListModel>
}

/** The registry of journey planning providers, as the journey planner screen reads it. */
typealias OperatorListAction = app.readonly.ReadOnlyHolder
