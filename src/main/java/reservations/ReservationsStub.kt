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
import app.resource.Failure

/**
 * Stand-in whose operations are all unsupported.
 */
class ReservationsStub: ReservationsRefreshable, ReservationsManager {

    /**
     * reset throws at the call site instead of returning an error stream, so a caller gets a
     * synchronous exception.
     */
    override fun reset() = throw UnsupportedOperationException()
    /**
     * The Rx methods fail only on subscription, so building a chain on this class never throws.
     */
    override fun reserve(route: ReservableRouteModel, direction: ReservationDirectionModel,
                         origin: ReservableStopModel, destination: ReservableStopModel,
                         date: LocalDate?, passengers: List<*>): Single<*> = Single.error<Any>(UnsupportedOperationException())
    /**
     * Unlike the others, this emits one Failure item and then completes, so subscribers get a
     * value rather than an error signal.
     */
    override fun observeReservations(): Observable<*> = Observable.just(Failure(error = UnsupportedOperationException()))
    override fun cancel(reservationId: String): Completable = Completable.error(UnsupportedOperationException())
    override fun loadReservations(): Single<*> = Single.error<Any>(UnsupportedOperationException())
    override fun updateReservations(requests: ArrayList<*>): Completable = Completable.error(UnsupportedOperationException())
    override fun getFare(route: ReservableRouteModel, direction: ReservationDirectionModel, stop: ReservableStopModel?): Single<*> = Single.error<Any>(UnsupportedOperationException())
    override fun getLatestReservation(): Single<*> = Single.error<Any>(UnsupportedOperationException())

}
