package tripcore

import trips.serialization.TripEvent

/** Receives each trip event (check-in or check-out) the trip event processors raise. */
interface TripEventListener {
    fun handleTripEvent(event: TripEvent)
}

/** Where the trip event processors send their events. */
interface TripEventDispatcher {
    fun dispatch(event: TripEvent)

    /** Records [event] (a validation's trip start): the same as [dispatch]. */
    fun track(event: TripEvent) = dispatch(event)
}

/** Sends each event to every registered [TripEventListener], in the set's order. */
class TripEventBroadcaster(private val listeners: Set<TripEventListener>) : TripEventDispatcher {
    override fun dispatch(event: TripEvent) {
        listeners.forEach { it.handleTripEvent(event) }
    }
}
