package app.util3

import app.reservation.ReservationSource
import app.support.ZonedFallbackClock
import java.time.Clock

/** Builds the app's clock: the synced network time of the time source when it has one, else [clock]. */
object ClockedFactory {
    @JvmStatic
    fun create(timeSource: ReservationSource, clock: Clock): Clock =
        ZonedFallbackClock(timeSource, clock.zone, clock)
}
