package stoplist.state

import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalListModel
import co.zenbevo.android.lib.transit_api.model.TransitStopCallListModel
import co.zenbevo.android.lib.transit_api.model.TransitStopListModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The transit API's stop search ("Transit Api", built by the transit module). [densities] is a
 * comma-separated list of stop densities; empty asks for every density.
 */
interface StopApi {
    @GET("/stops")
    fun getStopsInBoundingBox(
        @Query("minLatitude") minLatitude: Double,
        @Query("maxLatitude") maxLatitude: Double,
        @Query("minLongitude") minLongitude: Double,
        @Query("maxLongitude") maxLongitude: Double,
        @Query("densities") densities: String,
    ): Single<TransitStopListModel>

    @GET("/stops/nearby")
    fun getStopsInRadius(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("radius") radius: Int,
        @Query("densities") densities: String,
    ): Single<TransitStopListModel>

    /** The stop's arrivals and departures from [time] (ISO local date-time; null: now). */
    @GET("/stops/{primaryCode}/arrivals")
    fun getArrivals(
        @Path("primaryCode") primaryCode: String,
        @Query("time") time: String?,
    ): Single<TransitStopArrivalListModel>

    /** The stops whose primary codes are in [ids], a comma-separated list. */
    @GET("/stops")
    fun getStops(@Query("ids") ids: String): Single<TransitStopListModel>

    /**
     * The stop's arrivals and departures from [time] (ISO local date-time; null: now), as the live
     * monitoring reads them; [detailed] asks for the calls' details as well.
     */
    @GET("/stops/{primaryCode}/arrivals")
    fun getStop(
        @Path("primaryCode") primaryCode: String,
        @Query("time") time: String?,
        @Query("detailed") detailed: Boolean,
    ): Single<TransitStopArrivalListModel>

    /**
     * The calls of one trip (the stop-calls screen): [token] is the trip token an arrival carries
     * (TransitStopArrivalModel.token); the answer lists the trip's stops in order with their
     * expected times, the route's encoded polyline and the stop the user came from.
     */
    @GET("/stopcalls/{token}")
    fun getStopCalls(@Path("token") token: String): Single<TransitStopCallListModel>
}
