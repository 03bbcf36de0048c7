package alertparts

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** How an alert's sheet writes its start and end. */
object AlertFormats {
    @JvmField
    val dateTime: DateTimeFormatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
}
