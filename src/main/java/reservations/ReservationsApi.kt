/*
 * Declares the Retrofit endpoints for reserving trips. Routes are listed, a route's stops are
 * read, trips are found from a posted selection, and chosen trips are posted to confirm
 * reservations. Reservations can also be listed or cancelled by id. Each call returns an RxJava
 * Single or Completable that makes the HTTP request when it is subscribed.
 */
package reservations

import co.zenbevo.android.lib.reservations_api.model.ReservableRouteListModel
import co.zenbevo.android.lib.reservations_api.model.ReservableStopListModel
import co.zenbevo.android.lib.reservations_api.model.ReservableTripListModel
import co.zenbevo.android.lib.reservations_api.model.ReservableTripReservationListRequest
import co.zenbevo.android.lib.reservations_api.model.ReservableTripSelectionRequest
import co.zenbevo.android.lib.reservations_api.model.ReservationListModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * "Reservations Api": the bookable (reservable) routes, their stops and trips, and the user's
 * reservations. Every call takes the user's token as the Authorization header.
 */
interface ReservationsApi {
    /**
     * Lists the bookable routes; the token is the only parameter.
     */
    @GET("/reservable/routes")
    fun getReservableRoutes(@Header("Authorization") token: String): Single<ReservableRouteListModel>

    /** The stops of [route] in [direction] ("Outbound" or "Inbound"), after [anchorStopId] when one is given. */
    @GET("/reservable/routes/{route}/stops")
    fun getReservableStops(
        @Header("Authorization") token: String,
        @Path("route") route: String,
        @Query("direction") direction: String,
        @Query("anchorStopId") anchorStopId: String?
    ): Single<ReservableStopListModel>

    /**
     * Searches trips with a POST, so the selection is sent as the request body rather than as
     * query parameters.
     */
    @POST("/reservable/trips")
    fun getReservableTrips(@Header("Authorization") token: String, @Body request: ReservableTripSelectionRequest): Single<ReservableTripListModel>

    /**
     * Reads the user's reservations as a ReservationListModel, the same type that
     * confirmReservations answers with.
     */
    @GET("/reservations")
    fun getReservations(@Header("Authorization") token: String): Single<ReservationListModel>

    /**
     * Books every trip in the request list in a single call.
     */
    @POST("/reservations")
    fun confirmReservations(@Header("Authorization") token: String, @Body requests: ReservableTripReservationListRequest): Single<ReservationListModel>

    /**
     * As a Completable, this signals only success or an error such as a non-2xx HTTP status; no
     * body is read.
     */
    @DELETE("/reservations/{reservation}")
    fun cancelReservation(@Header("Authorization") token: String, @Path("reservation") reservation: String): Completable
}
