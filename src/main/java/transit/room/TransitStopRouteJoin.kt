/*
 * Links a route id to a stop's primary code with an integer order.
 */
package transit.room

data class TransitStopRouteJoin(
        val routeId: String,
        val primaryCode: String,
        val order: Int
)
