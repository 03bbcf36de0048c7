package app.arrivals.panel

import app.lifecycle.AppState
import app.lifecycle.Background
import app.lifecycle.Foreground
import app.resource.LoadingState
import app.resource.ValueHolder
import app.rx.MappingFunction
import app.transit.observeArrivals
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import co.zenbevo.android.lib.utils.network.ReactiveNetworkObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableNever
import io.reactivex.rxjava3.internal.operators.observable.ObservableOnErrorReturn
import io.reactivex.rxjava3.internal.operators.observable.ObservableSkip
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDateTime
import java.util.Optional
import kotlin.jvm.internal.Ref

internal class StopDataLoader(
        private val presenter: ArrivalsViewModel,
        private val stop: Optional<*>,
        private val result: Ref.ObjectRef<ValueHolder<*>>,
        private val mode: Int
) : Function<Any, ObservableSource<Any>> {

    override fun apply(t: Any): ObservableSource<Any> = when (mode) {
        0 -> {
            val departing = t as Optional<*>
            val stopId = (stop.get() as TransitStopModel).id
            val timetable = presenter.transitRepository.observeArrivals(stopId, departing.orElse(null) as LocalDateTime?).toObservable()
            val updates = Observable.combineLatest(timetable, presenter.loadingSubject, ArrivalFunctions.COMBINE_WITH_LOADING)
                .switchMap(ArrivalFunctions.SWITCH_TO_RESULT)
            val recorded = ObservableOnErrorReturn(updates, ArrivalFunctions.ERROR_TO_RESULT)
                .doOnNext(ResultRecorder(1, result))
            // Emit the last known result as loading before the fresh one arrives
            Observable.concat(Observable.just(LoadingState(result.element)), recorded)
                .map(ArrivalFunctions.MAP_RESULT)
        }
        else -> {
            val state = t as AppState
            if (state == Background) {
                ObservableNever.INSTANCE
            } else if (state == Foreground) {
                val navigation = presenter.selectedTime.map(StopArrivalsFunction(presenter, 0)).distinctUntilChanged()
                    .switchMap { MappingFunction(13, presenter).apply(it) as Observable<Any> }

                val connectivity = (presenter.networkMonitor as ReactiveNetworkObserver).connectivityChanges()
                val reconnections = ObservableSkip(connectivity, 1).filter(ArrivalFunctions.IS_CONNECTED)

                // Reload whenever the look-ahead state, connectivity or the selected time changes
                val triggers = Observable.combineLatest(
                    navigation,
                    Observable.concat(Observable.just(true), reconnections),
                    presenter.selectedTime.distinctUntilChanged(),
                    ArrivalFunctions.COMBINE_TRIGGERS
                )
                val scheduler = Schedulers.io()
                triggers
                    .subscribeOn(scheduler)
                    .observeOn(scheduler)
                    .switchMap(StopDataLoader(presenter, stop, result, 0))
            } else {
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
