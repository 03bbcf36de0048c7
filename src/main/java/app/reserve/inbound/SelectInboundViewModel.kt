package app.reserve.inbound

import app.component.ComponentHolder
import app.refresh.ReservationsRefreshable
import co.zenbevo.android.lib.reservations_api.model.ReservableTripModel
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.Clock

class SelectInboundViewModel(
    refreshable: ReservationsRefreshable,
    componentHolder: ComponentHolder,
    clock: Clock
) : BaseViewModel(refreshable, componentHolder, clock) {
    /** The selected [ReservableTripModel], combined with the request's time */
    val inboundSubject: BehaviorSubject<ReservableTripModel> = BehaviorSubject.create()

    init {
        // Both streams are deduplicated, so consumer 0 runs only when the request or the inbound
        // trip actually changes.
        Observables.combineLatest(tripsRequestSubject.map { it.departing }.distinctUntilChanged(), inboundSubject.distinctUntilChanged())
            .subscribe(
                TripsRequestConsumer(this, 0)
            ).also { compositeDisposable.add(it) }
        // Consumer 1 recounts passengers and reloads trips once per distinct request.
        tripsRequestSubject.distinctUntilChanged().subscribe(TripsRequestConsumer(this,1)).also { compositeDisposable.add(it) }
    }
}
