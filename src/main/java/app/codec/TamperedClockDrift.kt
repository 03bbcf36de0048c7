package app.codec

/** A [app.util3.DriftStatus] that counts as clock tampering (DRIFTED or INVALID). */
interface TamperedClockDrift
