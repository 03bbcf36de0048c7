/*
 * Declares the reservations backend's calls as RxJava types: each lookup returns a Single, each
 * change returns a Completable, and the user's list is also offered as an Observable of loading
 * states. The lookups narrow step by step: routes first, then stops for a route and direction,
 * then trips between two of those stops.
 */
package domain

import app.resource.LoadingState
import co.zenbevo.android.lib.reservations_api.model.ReservableRouteModel
import co.zenbevo.android.lib.reservations_api.model.ReservableStopModel
import co.zenbevo.android.lib.reservations_api.model.ReservableTripModel
import co.zenbevo.android.lib.reservations_api.model.ReservationDirectionModel
import co.zenbevo.android.lib.reservations_api.model.ReservationModel
import co.zenbevo.android.lib.reservations_api.model.ReservationPassengerModel
import co.zenbevo.android.lib.reservations_api.model.ReservationRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate

/**
 * The bookable trips of the reservations backend and the user's reservations
 * (ZenbeVoReservationsManager); the confirmation screen and the reservations worker use it.
 */
interface ReservationsManager {
    /**
     * An Observable of loading states, so subscribers keep seeing each new state of the list, not
     * one result.
     */
    val reservations: Observable<LoadingState<List<ReservationModel>>>

    fun getReservableRoutes(): Single<List<ReservableRouteModel>>

    fun getReservableStops(route: ReservableRouteModel, direction: ReservationDirectionModel, anchorStop: ReservableStopModel?): Single<List<ReservableStopModel>>

    fun getReservableTrips(
        route: ReservableRouteModel,
        direction: ReservationDirectionModel,
        origin: ReservableStopModel,
        destination: ReservableStopModel,
        travelOn: LocalDate?,
        passengers: List<ReservationPassengerModel>,
    ): Single<List<ReservableTripModel>>

    fun getReservations(): Single<List<ReservationModel>>

    /**
     * Sends all requests in one call; the Completable finishes without a value, and a failure
     * arrives as its error.
     */
    fun confirmReservations(requests: ArrayList<ReservationRequest>): Completable

    fun cancelReservation(reservationId: String): Completable
}
