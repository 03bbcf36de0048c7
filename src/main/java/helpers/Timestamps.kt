package helpers

import app.util2.DateTimeUtils
import java.time.Clock
import java.time.format.DateTimeFormatter

/** The timestamps the app keeps in its preferences. */
object Timestamps {
    /** Now on [clock], as ISO-8601 text with its UTC offset. */
    fun format(clock: Clock): String = DateTimeUtils.now(clock).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}
