package app.codec

import app.util3.DriftStatus
import java.time.Clock
import java.time.ZonedDateTime

/**
 * The drift before any trusted time has been measured and saved: the device clock is taken as it
 * is, so it never counts as drifted.
 */
class SystemClockDrift(private val systemClock: Clock) : ClockDrift {

    override val referenceTime: ZonedDateTime
        get() = ZonedDateTime.now(systemClock)

    override fun checkDrift(clock: Clock): DriftStatus = DriftStatus.OK
}
