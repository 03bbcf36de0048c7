package components

import java.time.ZonedDateTime

/** A source of the current time that is trusted over the device clock: null until it has one. */
interface TimeSource {
    val currentDateTime: ZonedDateTime?
}
