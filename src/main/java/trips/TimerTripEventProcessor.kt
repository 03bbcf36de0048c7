package trips

import app.trips.events.TripEventSource
import io.reactivex.rxjava3.core.Observable
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZonedDateTime
import java.util.Optional
import java.util.concurrent.TimeUnit
import trips.serialization.EndEvent
import trips.serialization.StartEvent
import trips.serialization.TripEvent
import trips.serialization.TripRecord

/** The timer source of trip events: a trip times out [timeoutMinutes] after its last event, by [clock]. */
class TimerTripEventProcessor(val clock: Clock, val timeoutMinutes: Long) : TripEventProcessor, TripEventSource {

    /**
     * A trip whose last event is a check-in gets its check-out when the timeout runs out (at once
     * when it already has): the check-in's token and tag, source "Timer", at [clock]'s time then.
     * No trip, or one already checked out, raises nothing.
     */
    override fun publish(trip: Optional<TripRecord>, now: Instant): Observable<TripEvent> {
        val start = trip.orElse(null)?.events?.lastOrNull() as? StartEvent ?: return Observable.empty()
        val wait = Duration.between(now, start.timestamp.toInstant().plus(Duration.ofMinutes(timeoutMinutes)))
        return Observable.timer(wait.toMillis().coerceAtLeast(0), TimeUnit.MILLISECONDS)
            .map { EndEvent(null, start.token, start.tag, ZonedDateTime.now(clock), mapOf("source" to "Timer"), 1.0) }
    }
}
