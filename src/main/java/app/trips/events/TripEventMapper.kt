/*
 * Rx mapping functions around one fixed trip event: one copies it with each incoming GPS location,
 * the other emits it as a StartEvent on every tick.
 */
package app.trips.events

import co.zenbevo.android.lib.location.GPSLocationModel
import io.reactivex.rxjava3.functions.Function
import trips.serialization.StartEvent
import trips.serialization.TripEvent

internal class TripEventMapper(private val source: TripEvent) : Function<GPSLocationModel, TripEvent> {
    override fun apply(gpsLocation: GPSLocationModel): TripEvent = source.withLocation(gpsLocation, null)
}

internal class StartEventRepeater(private val source: TripEvent) : Function<Long, StartEvent> {
    /**
     * The tick is ignored; the cast throws ClassCastException when the source is not a StartEvent.
     */
    override fun apply(tick: Long): StartEvent = source as StartEvent
}
