package support

import app.arrivals.panel.ArrivalsViewModel

/**
 * The arrivals panel's lazy values, by kind (9: the stop types whose arrivals carry vehicle
 * positions, the remote config's stop-call stop types).
 */
class IndexedSupplier(private val kind: Int, private val vm: ArrivalsViewModel) : () -> Any {
    override fun invoke(): Any = vm.currentConfig().stopCallsTransitStopTypes
}
