package app.codec

import app.util3.DriftStatus
import java.time.Clock
import java.time.ZonedDateTime

/**
 * A measurement of the device clock against the trusted time (ClockDriftModel; SystemClockDrift
 * when none is saved), as ClockDriftManager publishes it.
 */
interface ClockDrift {
    /** The trusted time the device clock was measured against. */
    val referenceTime: ZonedDateTime

    /** When the drift was measured: its reference time. */
    val time: ZonedDateTime get() = referenceTime

    /** Whether the device clock, read through [clock], is still within the permitted windows. */
    fun checkDrift(clock: Clock): DriftStatus

    /** The check's outcome against [clock] and the reference time, as the drift log writes it ("OK at 2024-…"). */
    fun describe(clock: Clock): String = "${checkDrift(clock)::class.simpleName} at $referenceTime"
}
