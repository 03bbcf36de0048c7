package co.zenbevo.android.lib.ticketer.impl

/** The ticketer manager (the Java class TicketerManager) under the name the SDK's Kotlin files use. */
typealias ZenbeVoTicketerManager = TicketerManager
