package util

import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

object TimeConversions {
    /** Epoch milliseconds as a date-time in the device's zone. */
    fun toZonedDateTime(epochMillis: Long): ZonedDateTime = Instant.ofEpochMilli(epochMillis).atZone(ZoneId.systemDefault())
}
