/*
 * Pairs one stop with a list of route ids.
 */
package transit.room

data class TransitStopModelRoomView(
        val stop: TransitStopModelRoom,
        val routeIds: List<String>
)
