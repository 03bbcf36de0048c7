package co.zenbevo.android.lib.security.impl

/** The clock drift manager under the name its Kotlin callers use: the Java ClockDriftManager. */
typealias ZenbeVoClockDriftManager = ClockDriftManager
