package app.arrivals.panel

import app.codec.ValueCodec
import app.resource.ValueHolder
import app.rx.MappingFunction
import app.store.StoreFactory
import co.zenbevo.android.lib.lifecycle_utx.appState.AppStateMonitor
import co.zenbevo.android.lib.persistence.store.StoreManager.StoreType
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Optional
import kotlin.Pair
import kotlin.jvm.internal.Ref

internal class StopSelector(private val presenter: ArrivalsViewModel, private val mode: Int) : Function<Any, ObservableSource<*>> {
    override fun apply(t: Any): ObservableSource<*> = when (mode) {
        0 -> {
            val transitStop = t as Optional<*>
            val result = Ref.ObjectRef<ValueHolder<*>>()
            if (transitStop.isPresent) {
                val states = (presenter.appStateMonitor as AppStateMonitor).states.distinctUntilChanged()
                val scheduler = Schedulers.io()
                states
                    .subscribeOn(scheduler)
                    .observeOn(scheduler)
                    .switchMap(StopDataLoader(presenter, transitStop, result, 1))
            } else {
                Observable.just(Optional.empty<Any>())
            }
        }
        else -> {
            val transitStop = t as Optional<*>
            if (transitStop.isPresent) {
                val store = (presenter.storeProvider as StoreFactory).getStore(StoreType.GLOBAL)
                val key = (transitStop.get() as TransitStopModel).id
                store.observe(key, ValueCodec.TEXT)
                    .map(ArrivalFunctions.STORED_TO_OPTIONAL)
                    .map(MappingFunction(14, transitStop))
            } else {
                Observable.just(Pair(null, null))
            }
        }
    }
}
