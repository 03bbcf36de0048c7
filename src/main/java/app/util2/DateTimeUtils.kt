package app.util2

import java.time.Clock
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime

/** Current times read from a given clock, so tests and server-corrected clocks apply. */
object DateTimeUtils {

    @JvmStatic
    fun now(clock: Clock): ZonedDateTime = ZonedDateTime.now(clock)

    @JvmStatic
    fun zonedNow(clock: Clock): ZonedDateTime = ZonedDateTime.now(clock)

    @JvmStatic
    fun currentTime(clock: Clock): ZonedDateTime = ZonedDateTime.now(clock)

    @JvmStatic
    fun timestampOf(clock: Clock): ZonedDateTime = ZonedDateTime.now(clock)

    @JvmStatic
    fun localNow(clock: Clock): LocalDateTime = LocalDateTime.now(clock)

    @JvmStatic
    fun today(clock: Clock): LocalDate = LocalDate.now(clock)

    /** A held time, or the value of a lazily computed one. */
    @JvmStatic
    fun toZonedDateTime(value: Any?): ZonedDateTime = (if (value is Lazy<*>) value.value else value) as ZonedDateTime

    @JvmStatic
    fun durationOfDays(days: Long): Duration = Duration.ofDays(days)
}
