package trips.serialization

import co.zenbevo.android.lib.location.GPSLocationModel
import java.time.ZonedDateTime

/**
 * One check-in or check-out of a trip, as TripEventConverter stores it: where and when it happened,
 * the token and tag it came with, its metadata and how likely it is.
 */
sealed class TripEvent {
    abstract val location: GPSLocationModel?
    abstract val token: String?
    abstract val tag: String?
    abstract val timestamp: ZonedDateTime
    abstract val metadata: Map<*, *>
    abstract val probability: Double

    /** The same event at [location]; a null [tag] keeps the event's own. */
    fun withLocation(location: GPSLocationModel?, tag: String?): TripEvent = when (this) {
        is StartEvent -> copy(location = location, tag = tag ?: this.tag)
        is EndEvent -> copy(location = location, tag = tag ?: this.tag)
    }

    /** When the event happened ([timestamp]). */
    fun time(): ZonedDateTime = timestamp

    /** Where the passenger boarded, if the event came with a location. */
    fun boardingLocation(): GPSLocationModel? = location

    /** The check-out that closes the trip this event opened, when the trip times out (guess: same place, token and tag). */
    fun timeoutCheckOut(): EndEvent = EndEvent(location, token, tag, ZonedDateTime.now(), metadata, probability)
}

/** A check-in; with [tripTracking] on it opens (or extends) the tracked trip. */
data class StartEvent(
    override val location: GPSLocationModel?,
    override val token: String?,
    override val tag: String?,
    override val timestamp: ZonedDateTime,
    override val metadata: Map<*, *>,
    override val probability: Double,
    val tripTracking: Boolean
) : TripEvent() {
    val active: Boolean get() = tripTracking

    /** Whether this check-in opens a tracked trip (as [active]). */
    val flagged: Boolean get() = tripTracking
}

/** A check-out: it closes the tracked trip. */
data class EndEvent(
    override val location: GPSLocationModel?,
    override val token: String?,
    override val tag: String?,
    override val timestamp: ZonedDateTime,
    override val metadata: Map<*, *>,
    override val probability: Double
) : TripEvent()
