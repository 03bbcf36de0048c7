package app.reservations

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.ComponentHolder
import app.ReservationsRefreshable
import app.bindings.factory.LambdaDispatch
import app.dispatch6.TaggedDispatcher
import co.zenbevo.android.lib.reservations_api.model.ReservationModel
import io.reactivex.rxjava3.core.Completable
import agency.links.ActionConsumer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.Clock
import travel.nornerio.app.activities.main.reservations.ReservationsContract
import androidx.lifecycle.ViewModel

class ReservationsViewModel(val source: ReservationsRefreshable,
                            val router: ComponentHolder,
                            val clock: Clock
) : ViewModel(),
    DefaultLifecycleObserver {

    val allLiveData: MutableLiveData<Any> = MutableLiveData()
    val outboundLiveData: MutableLiveData<Any> = MutableLiveData()
    val returnLiveData: MutableLiveData<Any> = MutableLiveData()

    // true while the owner is resumed
    val resumedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /** The source's reservations as the lists read them (one ReservationListModel a state), which the resumed screen follows (TaggedDispatcher kind 16). */
    val reservation: Observable<*> get() = source.reservations.map { state -> app.util2.ResourceStateUtil.copyWithValue(state, state.get()?.let { co.zenbevo.android.lib.reservations_api.model.ReservationListModel(it) }) }

    private val disposables = CompositeDisposable()

    init {
        disposables.add(resumedSubject.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .switchMap(TaggedDispatcher(16, this) as Function<Boolean, Observable<Any>>)
            .subscribe(ActionConsumer(10, this)))
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Only onResume and onPause emit; onStop adds nothing, so a stopped owner keeps the false
        // from onPause.
        resumedSubject.onNext(true)
        // Back in front (the reserve flow booked a trip, say), the list is fetched anew (ReservationsAction kind 1).
        reservations.ReservationsAction(1, this).run()
    }

    override fun onPause(owner: LifecycleOwner) {
        resumedSubject.onNext(false)
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /** Cancels [reservation] with the reservations backend; the list follows on the next refresh. */
    fun cancelReservation(reservation: ReservationModel): Completable =
        source.cancelReservation(reservation.reservationId)

    /**
     * Null and any type other than RETURN or OUTBOUND map to allLiveData; OUTBOUND returns what
     * Transformations.map gives for outboundLiveData, not the field itself.
     */
    fun liveDataFor(type: ReservationsContract.ReservationType?): MutableLiveData<Any> {
        return when (type) {
            ReservationsContract.ReservationType.RETURN -> returnLiveData
            ReservationsContract.ReservationType.OUTBOUND -> outboundLiveData.map { it } as MutableLiveData<Any>
            else -> allLiveData
        }
    }
}
