package app.util3

import android.content.Context
import android.text.format.DateFormat
import app.config4.RemoteConfigSettings
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/**
 * Ticket times as the wallet rows and ticket details show them: in the operator's zone (remote
 * config), a medium date and the time in the device's 12/24-hour style, e.g. "12 Mar 2024, 09:30".
 */
object DateTextFormatter {
    fun format(time: ZonedDateTime, config: RemoteConfigSettings, context: Context): String {
        val local = time.withZoneSameInstant(config.operatorZone)
        val clock = DateTimeFormatter.ofPattern(if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a")
        return local.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)) + ", " + local.format(clock)
    }

    fun formatDateTime(time: ZonedDateTime, config: RemoteConfigSettings, context: Context): String = format(time, config, context)

    fun formatTicketsTime(time: ZonedDateTime, config: RemoteConfigSettings, context: Context): String = format(time, config, context)
}
