package tripservice

import co.zenbevo.android.lib.trips.models.PassengerTripListModel
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/** The trips API (Retrofit), as the trips module creates it. */
interface TripService {
    /** The user's trips in the window [from]..[to] (ISO offset times), at most [limit]. */
    @GET("trips")
    fun fetchTrips(
        @Header("Authorization") token: String,
        @Query("from") from: String?,
        @Query("to") to: String?,
        @Query("limit") limit: Int?,
    ): Single<PassengerTripListModel>
}
