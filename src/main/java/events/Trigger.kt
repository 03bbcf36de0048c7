package events

/** A bare trigger of a switchMap (a click, a refresh): Kotlin's Unit, as [Signal]. */
typealias Trigger = Unit
