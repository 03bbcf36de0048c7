package app.util2

import java.time.Clock
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime

// The current date and times read from a given clock, as top-level functions (DateTimeUtils holds
// the same for Java callers).

fun localNow(clock: Clock): LocalDateTime = LocalDateTime.now(clock)

fun today(clock: Clock): LocalDate = LocalDate.now(clock)

fun zonedNow(clock: Clock): ZonedDateTime = ZonedDateTime.now(clock)
