package app.support

import app.reservation.ReservationSource
import java.time.Clock
import java.time.Instant
import java.time.ZoneId

/**
 * A [Clock] that takes "now" from [timeSource] while it has a current time, and otherwise
 * falls back to [fallback].
 */
class ZonedFallbackClock(
    private val timeSource : ReservationSource,
    private val zone : ZoneId,
    private val fallback: Clock
) : Clock() {
    /**
     * The given zone applies only while timeSource has a time; otherwise the fallback's zone is
     * reported.
     */
    override fun getZone(): ZoneId = if (timeSource.currentDateTime != null) zone else fallback.zone
    override fun instant(): Instant = timeSource.currentDateTime?.toInstant() ?: fallback.instant()
    override fun withZone(zone: ZoneId): Clock = ZonedFallbackClock(timeSource, zone, fallback)
}
