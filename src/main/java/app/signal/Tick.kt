package app.signal

/** A bare "refresh now" signal with nothing to tell but that it came (as events.Signal): Kotlin's Unit. */
typealias Tick = Unit
