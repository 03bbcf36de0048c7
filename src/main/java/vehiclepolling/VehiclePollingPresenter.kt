package vehiclepolling

import io.reactivex.rxjava3.core.Observable

/** Polls vehicles on [refreshTicks], at the config's rate. */
open class VehiclePollingPresenter(val refreshTicks: Observable<*>, private val configSource: () -> Any) {
    fun config(): Any = configSource()
}
