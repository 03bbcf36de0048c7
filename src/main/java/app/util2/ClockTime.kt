package app.util2

import java.time.Clock
import java.time.ZonedDateTime

/** The clock's current time in its zone. */
fun Clock.currentZonedDateTime(): ZonedDateTime = ZonedDateTime.now(this)
