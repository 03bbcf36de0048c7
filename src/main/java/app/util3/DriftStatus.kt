package app.util3

import app.codec.TamperedClockDrift

/**
 * The result of a clock drift check: OK within the windows; DRIFTED when the device clock was
 * wound back past the permitted windback; INVALID when it runs ahead past the permitted
 * windforward. Both of the latter are tampering.
 */
sealed class DriftStatus {
    object OK : DriftStatus()
    object DRIFTED : DriftStatus(), TamperedClockDrift
    object INVALID : DriftStatus(), TamperedClockDrift
}
