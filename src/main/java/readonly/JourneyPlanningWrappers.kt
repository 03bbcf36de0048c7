package readonly

import actions.SessionItem
import app.readonly.LanveNoProvider
import app.readonly.ReadOnlyHolder
import app.readonly.ReadOnlyList
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyListModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.request.AlvaRioRequest
import io.reactivex.rxjava3.core.Single

/** The journey planning API's own provider: it plans through [webClient]. */
class ReadOnlyServiceWrapper(private val webClient: WebClient) : SessionItem, LanveNoProvider {
    override val planner: SessionItem get() = this

    override fun plan(request: AlvaRioRequest): Single<JourneyListModel> = webClient.plan(request)
}

/** Serves the providers' [registry] to the journey planner screen. */
class ReadOnlyListWrapper(override val registry: ReadOnlyList) : ReadOnlyHolder
