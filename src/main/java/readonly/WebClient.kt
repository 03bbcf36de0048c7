package readonly

import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyListModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.request.AlvaRioRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

/** The journey planning API (Retrofit), as the journey planning module creates it. */
interface WebClient {
    /** The journeys that answer [request]. */
    @POST("journeys")
    fun plan(@Body request: AlvaRioRequest): Single<JourneyListModel>
}
