package app.util3

import android.content.Context
import app.config4.RemoteConfigSettings
import java.time.ZonedDateTime

/** A ticket's start and end times as the ticket rows and the ticket details show them. */
object DateTextFormatter {

    /** The date and then the time of [time], in its own zone, in the app's date and time patterns. */
    @JvmStatic
    fun formatDateTime(time: ZonedDateTime, config: RemoteConfigSettings, context: Context): String =
        time.formatDate(time.zone, config, context) + " " + time.formatTime(time.zone, config, context)

    /** The same text under the names the wallet rows call it by. */
    @JvmStatic
    fun format(time: ZonedDateTime, config: RemoteConfigSettings, context: Context): String = formatDateTime(time, config, context)

    @JvmStatic
    fun formatTicketsTime(time: ZonedDateTime, config: RemoteConfigSettings, context: Context): String = formatDateTime(time, config, context)
}
