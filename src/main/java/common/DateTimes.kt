package common

import java.time.Clock
import java.time.ZonedDateTime

/** The current date and time of [clock], in its zone. */
@JvmName("currentDateTimeOf")
fun currentDateTime(clock: Clock): ZonedDateTime = ZonedDateTime.now(clock)
