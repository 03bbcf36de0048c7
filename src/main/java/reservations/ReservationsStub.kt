/*
 * Implements both reservations interfaces with operations that all fail with
 * UnsupportedOperationException. refresh throws right away. Every other member returns an RxJava
 * source that fails only when subscribed, so callers can build chains against it and see the
 * failure in their error handlers.
 */
package reservations

import co.zenbevo.android.lib.reservations_api.model.ReservableRouteModel
import co.zenbevo.android.lib.reservations_api.model.ReservableStopModel
import co.zenbevo.android.lib.reservations_api.model.ReservationDirectionModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.time.LocalDate
import reservationsapi.ReservationsManager
import reservationsapi.ReservationsRefreshable
import app.resource.LoadingState
import co.zenbevo.android.lib.reservations_api.model.ReservableTripModel
import co.zenbevo.android.lib.reservations_api.model.ReservationModel
import co.zenbevo.android.lib.reservations_api.model.ReservationPassengerModel
import co.zenbevo.android.lib.reservations_api.model.ReservationRequest
import app.resource.Failure

/**
 * Stand-in whose operations are all unsupported.
 */
class ReservationsStub: ReservationsRefreshable, ReservationsManager {

    /**
     * refresh throws at the call site instead of returning an error stream, so a caller gets a
     * synchronous exception.
     */
    override fun refresh() = throw UnsupportedOperationException()
    /**
     * No argument is inspected, and travelOn may be null. The returned Single fails each time it
     * is subscribed.
     */
    override fun getReservableTrips(route: ReservableRouteModel, direction: ReservationDirectionModel,
                         origin: ReservableStopModel, destination: ReservableStopModel,
                         travelOn: LocalDate?, passengers: List<ReservationPassengerModel>): Single<List<ReservableTripModel>> = Single.error(UnsupportedOperationException())
    /**
     * One error Observable is created with the object and shared by all readers of the property.
     * Each subscriber gets the error at once, with no items before it.
     */
    override val reservations: Observable<LoadingState<List<ReservationModel>>> = Observable.error(UnsupportedOperationException())
    /**
     * The returned Completables signal an error instead of completing, so a cancel or a confirm
     * never looks successful.
     */
    override fun cancelReservation(reservationId: String): Completable = Completable.error(UnsupportedOperationException())
    override fun getReservations(): Single<List<ReservationModel>> = Single.error(UnsupportedOperationException())
    override fun confirmReservations(requests: ArrayList<ReservationRequest>): Completable = Completable.error(UnsupportedOperationException())
    override fun getReservableStops(route: ReservableRouteModel, direction: ReservationDirectionModel, anchorStop: ReservableStopModel?): Single<List<ReservableStopModel>> = Single.error(UnsupportedOperationException())
    /**
     * Like the other Single members, each call builds a new Single that fails when subscribed.
     */
    override fun getReservableRoutes(): Single<List<ReservableRouteModel>> = Single.error(UnsupportedOperationException())

}
