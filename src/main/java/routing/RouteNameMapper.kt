package routing

import io.reactivex.rxjava3.functions.Function

/** The arrivals panel's route-filter steps, by kind (7: [routeName] put on the filter, or taken off when on it). */
class RouteNameMapper(private val routeName: String, private val kind: Int) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        val routes = (t as List<*>).map { it.toString() }
        return if (routeName in routes) routes - routeName else routes + routeName
    }
}
