package util

import java.time.Clock
import java.time.Duration
import java.time.ZonedDateTime

/** Whether this time falls on today's date (app.util3.DateTimeUtils.isToday). */
val ZonedDateTime.isToday: Boolean
    get() = app.util3.DateTimeUtils.isToday(this)

/** Whether this time falls on tomorrow's date (app.util3.DateTimeUtils.isTomorrow). */
val ZonedDateTime.isTomorrow: Boolean
    get() = app.util3.DateTimeUtils.isTomorrow(this)

/** The current time of [clock] in its zone. */
fun now(clock: Clock): ZonedDateTime = app.util2.DateTimeUtils.now(clock)

/** This many days as a java.time Duration. */
val Int.days: Duration
    get() = Duration.ofDays(toLong())
