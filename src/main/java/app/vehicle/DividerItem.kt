package app.vehicle

import app.resource.Failure
import app.resource.ValueHolder
import co.zenbevo.android.lib.dvd.model.VehicleDirectionModel
import co.zenbevo.android.lib.dvd.model.VehicleDisplayQuery
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * The vehicle display session's query step: for each submitted [VehicleDisplayQuery] it polls
 * [dvdApi] every [delayMs] while the session is active (not paused and the app in the
 * foreground), with the session's current route filter, vehicle and stop, and emits each result
 * as Success (or Failure when the request fails). A paused or background session polls nothing.
 */
class DividerItem(
    val session: VehicleSessionObserver,
    val dvdApi: DvdApi,
    val delayMs: Long,
) : Function<VehicleDisplayQuery, ObservableSource<ValueHolder<*>>> {

    override fun apply(query: VehicleDisplayQuery): ObservableSource<ValueHolder<*>> {
        val active = Observable.combineLatest(session.isPaused, dvdApi.isForeground, VehicleStreamCombiners.COMBINE_FLAGS)
            .distinctUntilChanged()
        // DelayedFlagMapper takes "stopped": an inactive session maps to a source that never ticks.
        val ticks = active.switchMap { isActive -> DelayedFlagMapper(delayMs).apply(!(isActive as Boolean)) as Observable<*> }
        val filters = Observable.combineLatest(session.vehicleInfo, session.displayList, session.stopInfo, VehicleStreamCombiners.COMBINE_TRIPLE)
        return Observable.combineLatest(ticks, filters) { _, triple -> triple as Triple<*, *, *> }
            .switchMapSingle { (vehicle, routeFilter, stop) ->
                dvdApi.fetchVehicles(query, routeFilter as String?, vehicle as? String, stop as? VehicleDirectionModel)
                    .map { VehicleStreamCombiners.TO_MODEL.apply(it as Any) as ValueHolder<*> }
                    .onErrorReturn { Failure<Any>(null, it) }
            }
    }
}
