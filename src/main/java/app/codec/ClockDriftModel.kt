/*
 * Models a device clock reading against a reference time, with back and forward tolerance windows
 * given in minutes, and classifies it as OK, DRIFTED or INVALID; evaluate only delegates to
 * checkDrift.
 */
package app.codec

import app.util2.currentZonedDateTime
import app.util3.DriftStatus
import java.time.Clock
import java.time.Duration
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

data class ClockDriftModel(
    val deviceTime: ZonedDateTime,
    override val referenceTime: ZonedDateTime,
    val windback: Long,
    val windforward: Long
) : ClockDrift {

    companion object {}

    override fun checkDrift(clock: Clock): DriftStatus {
        // Both windows are stored in minutes.
        val windbackDuration = TimeUnit.MINUTES.toMillis(windback)
        val windforward = TimeUnit.MINUTES.toMillis(windforward)
        val reference = referenceTime
        val now = deviceTime
        // Device time ahead of the reference by more than the forward window is INVALID, e.g.
        // windforward 10 and a 12-minute lead give 720000 > 600000 ms; lagging past the back
        // window, or a reference later than the clock's current time by more than it, is DRIFTED.
        return if (Duration.between(reference, now).toMillis() > windforward) {
            DriftStatus.INVALID
        } else if (
            Duration.between(reference, now).toMillis() < -windbackDuration
            || (Duration.between(clock.currentZonedDateTime(), reference).toMillis()) > windbackDuration
        ) {
            DriftStatus.DRIFTED
        } else {
            DriftStatus.OK
        }
    }

    /** The drift status of the device clock, read through [clock]: [checkDrift]. */
    fun evaluate(clock: Clock): DriftStatus = checkDrift(clock)

}
