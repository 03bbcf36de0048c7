/*
 * Formats a time as date or time text in a chosen zone, maps a Compose weight and style to a
 * four-value style flag, and checks a reservation's grace period against remote config.
 */
package app.util3

import android.content.Context
import app.config4.RemoteConfigSettings
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import app.util2.DateTimeUtils
import co.zenbevo.android.lib.reservations_api.model.ReservationModel
import java.time.Clock
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

fun ZonedDateTime.formatDate(id: ZoneId, config: RemoteConfigSettings, context: Context): String {
    val pattern = context.getString(2132018523)
    // withZone converts the instant into id before formatting, so the receiver's own zone does not
    // change the output.
    return format(DateTimeFormatter.ofPattern(pattern, config.defaultLocale).withZone(id))
}

fun ZonedDateTime.formatTime(id: ZoneId, config: RemoteConfigSettings, context: Context): String {
    val pattern = context.getString(2132018526)
    return format(DateTimeFormatter.ofPattern(pattern, config.defaultLocale).withZone(id))
}

fun FontWeight.resolveWeightFlags(fontStyle: Int): Int {
    // Whether the weight counts as bold
    val isBold = this >= FontWeight.Bold
    // Whether the style is italic
    val isItalic = FontStyle(fontStyle) == FontStyle.Italic

    // Bold starts at weight 700, so W600 italic gives 2 and W800 italic gives 3.
    return when {
        isItalic && isBold -> 3 // BOLD_ITALIC
        isBold -> 1 // BOLD
        isItalic -> 2 // ITALIC
        else -> 0 // NORMAL
    }
}

fun ReservationModel.isWithinGracePeriod(config: RemoteConfigSettings, clock: Clock): Boolean {
    val duration = Duration.ofMinutes(config.reservationExpiredDelayMins.toLong())
    val endTime = scheduledTripStartTime.plus(duration)
    // A 10:00 start with a 15-minute delay ends at 10:15, and the result is false from exactly
    // 10:15 on.
    return endTime.isAfter(DateTimeUtils.now(clock))
}
