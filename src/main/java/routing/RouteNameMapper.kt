package routing

import io.reactivex.rxjava3.functions.Function

/**
 * The arrivals panel's route-filter steps, by kind (7: the stop with its saved route filter, with
 * [routeName] put on the filter, or taken off when on it).
 */
class RouteNameMapper(private val routeName: String, private val kind: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val (stop, saved) = t as Pair<*, *>
        val routes = (saved as List<*>).map { it.toString() }
        return stop to if (routeName in routes) routes - routeName else routes + routeName
    }
}
