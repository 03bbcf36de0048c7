package pairing

import app.arrivals.panel.ArrivalsViewModel
import co.zenbevo.android.lib.transit_api.model.TransitStopRouteModel

/**
 * The arrivals panel's pairings, by kind (14: the stop with its saved route filter, and the routes
 * the stop's arrivals list has, to the saved filter and the part of it those routes still hold:
 * a saved route the list no longer has is not applied).
 */
class IndexedCombiner(private val kind: Int, private val vm: ArrivalsViewModel) : (Any, Any) -> Any {
    override fun invoke(stopWithFilter: Any, routes: Any): Any {
        val saved = (stopWithFilter as Pair<*, *>).second as List<*>?
        val names = (routes as List<*>).map { (it as TransitStopRouteModel).name }.toSet()
        return Pair(saved, saved?.filter { it in names })
    }
}
