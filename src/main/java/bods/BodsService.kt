package bods

import co.zenbevo.android.lib.dvd.bods.model.Siri
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The Bus Open Data Service vehicle positions feed (SIRI-VM XML). [servicesUrl] is the whole feed
 * address from the remote config; null filters are left out of the query.
 */
interface BodsService {
    @GET
    fun fetchVehicles(
        @Url servicesUrl: String,
        @Query("api_key") apiKey: String,
        @Query("boundingBox") boundingBox: String,
        @Query("lineRef") lineRef: String?,
        @Query("operatorRef") operator: String?,
        @Query("elapsedThreshold") elapsedThreshold: Int?,
    ): Single<Siri>
}
