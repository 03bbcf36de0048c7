package events

/** A bare event with nothing to tell but that it happened (a click): Kotlin's Unit. */
typealias Signal = Unit
