package app.compose.lambdas

import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** How a disruption's sheet writes its start and end. */
object DisruptionFormats {
    @JvmField
    val dateTime: DateTimeFormatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
}
