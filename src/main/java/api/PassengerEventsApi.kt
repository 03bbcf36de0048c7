package api

import co.zenbevo.android.lib.passenger_events.model.PassengerEventModel
import io.reactivex.rxjava3.core.Completable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The passenger events API (Retrofit), as the passenger events module creates it. */
interface PassengerEventsApi {
    /** Sends [events] for the user whose bearer [token] is given. */
    @POST("passenger-events")
    fun send(@Header("Authorization") token: String, @Body events: List<PassengerEventModel>): Completable
}
