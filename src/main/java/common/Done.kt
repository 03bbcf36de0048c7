package common

/** The "done" signal the ticket rows and list callbacks emit and return: Kotlin's Unit. */
typealias Done = Unit
