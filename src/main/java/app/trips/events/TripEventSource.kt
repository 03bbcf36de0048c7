package app.trips.events

import io.reactivex.rxjava3.core.Observable
import java.time.Instant
import java.util.Optional
import trips.serialization.TripEvent
import trips.serialization.TripRecord

/**
 * Raises the trip events that follow from the tracked trip (empty: none) as it stands at [publish]'s
 * time: the trip timeout's check-out, for a trip left open past its timeout. [TripEventSubscriber]
 * hands what it raises to the trip manager.
 */
interface TripEventSource {
    fun publish(trip: Optional<TripRecord>, now: Instant): Observable<TripEvent>
}

/** The source when no trip event processor raises events from the trip (the timer turned off in remote config). */
object NoTripEvents : TripEventSource {
    override fun publish(trip: Optional<TripRecord>, now: Instant): Observable<TripEvent> = Observable.empty()
}
