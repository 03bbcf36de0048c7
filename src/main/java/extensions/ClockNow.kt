package extensions

import java.time.Clock
import java.time.LocalDateTime
import java.time.ZonedDateTime

/** The current local date-time on [clock]. */
fun nowLocal(clock: Clock): LocalDateTime = LocalDateTime.now(clock)

/** The current zoned date-time on [clock]. */
fun nowZoned(clock: Clock): ZonedDateTime = ZonedDateTime.now(clock)

/** The current zoned date-time on [clock] (as the manage favourites screen stamps a reordered item). */
fun currentTime(clock: Clock): ZonedDateTime = ZonedDateTime.now(clock)
