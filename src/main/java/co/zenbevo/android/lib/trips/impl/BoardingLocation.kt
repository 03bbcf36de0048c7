package co.zenbevo.android.lib.trips.impl

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import trips.serialization.TripEvent

/**
 * Given whether the boarding location may be captured: [event] at the recorder's next location,
 * or [event] as it is.
 */
class BoardingLocation(private val recorder: TripRecorder, private val event: TripEvent) : Function<Boolean, SingleSource<TripEvent>> {
    override fun apply(capture: Boolean): SingleSource<TripEvent> =
        if (capture) recorder.locations.firstOrError().map { event.withLocation(it, null) } else Single.just(event)
}
