/*
 * Date and time helpers for display: day checks against the current date, a months-to-minutes span
 * text, plural duration text, formatters in the device zone and locale, and checks of integer flag
 * values against the running Android version. Span and duration text read string and plural
 * resources from the given Context. The formatters convert times into the device's default zone
 * before formatting.
 */
package app.util3

import android.content.Context
import android.os.Build
import co.zenbevo.android.lib.models_common.duration.DurationModel
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.max

object DateTimeUtils {
    fun ZonedDateTime.isToday(): Boolean {
        // Compares against today's date in the time's own zone, not in the device zone.
        return toLocalDate() == LocalDate.now(zone)
    }

    fun ZonedDateTime.isTomorrow(): Boolean {
        return toLocalDate() == LocalDate.now(zone).plusDays(1)
    }

    /** [isToday] called as DateTimeUtils.isToday(time). */
    @JvmName("isTodayOf")
    fun isToday(time: ZonedDateTime): Boolean = time.isToday()

    /** [isTomorrow] called as DateTimeUtils.isTomorrow(time). */
    @JvmName("isTomorrowOf")
    fun isTomorrow(time: ZonedDateTime): Boolean = time.isTomorrow()

    fun formatTimeSpan(context: Context, startDate: ZonedDateTime, endDate: ZonedDateTime): String {
        val span = StringBuilder()
        // Each larger unit is taken off the end date before the next one is counted, so each count
        // is a remainder. A span of 1 month, 2 days, 3 h and 29 min 40 s gives months 1, days 2,
        // hours 3 and (1780 + 30) / 60 = 30 minutes.
        val months = ChronoUnit.MONTHS.between(startDate, endDate)
        val daysDate = endDate.minusMonths(months)
        val days = ChronoUnit.DAYS.between(startDate, daysDate)
        val hoursDate = daysDate.minusDays(days)
        val hours = ChronoUnit.HOURS.between(startDate, hoursDate)
        val minutesDate = hoursDate.minusHours(hours)
        val minutes = max(0L, (ChronoUnit.SECONDS.between(startDate, minutesDate) + 30 /* round */) / 60)

        if (months > 0) {
            span.append(context.resources.getQuantityString(2131886097, months.toInt(), months.toInt()))
            span.append(" ")
        }
        // Once a larger unit is written, every smaller one follows even at zero, so a span of
        // exactly one month still lists days and hours. Minutes always appear.
        if (span.isNotEmpty() || days > 0) {
            span.append(String.format(context.getString(2132017481), days)).append(" ")
        }
        if (span.isNotEmpty() || hours > 0) {
            span.append(String.format(context.getString(2132017761), hours)).append(" ")
        }
        span.append(String.format(context.getString(2132018136), minutes))

        return span.toString()
    }

    fun formatDurationModel(model: DurationModel, context: Context): String {
        return context.resources.getQuantityString(
            when (model.unit.ordinal) {
                0 -> 2131886112
                1 -> 2131886110
                2 -> 2131886109
                3 -> 2131886108
                4 -> 2131886113
                5 -> 2131886111
                6 -> 2131886114
                else -> throw NoWhenBranchMatchedException()
            },
            model.value,
            model.value,
        )
    }

    fun formatShortTime(time: ZonedDateTime): String {
        return DateTimeFormatter
            .ofLocalizedTime(FormatStyle.SHORT)
            .withZone(ZoneId.systemDefault())
            .format(time)
    }

    /** Short time in the device zone and locale, e.g. "14:05" (the journey header's times). */
    fun normalTimeFormat(): DateTimeFormatter = DateTimeFormatter
        .ofLocalizedTime(FormatStyle.SHORT)
        .withZone(ZoneId.systemDefault())

    /** Day, date and short time in the device zone, e.g. "Mon 3 Feb, 14:05" (a day other than today or tomorrow). */
    fun friendlyDateTimeFormat(): DateTimeFormatter = java.time.format.DateTimeFormatterBuilder()
        .appendPattern("EEE d MMM, ")
        .appendLocalized(null, FormatStyle.SHORT)
        .toFormatter(Locale.getDefault())
        .withZone(ZoneId.systemDefault())

    fun formatWithPattern(pattern: String, time: ZonedDateTime): String {
        return DateTimeFormatter
            .ofPattern(pattern, Locale.getDefault())
            .withZone(ZoneId.systemDefault())
            .format(time)
    }

    /**
     * Returns whether the provided flag is supported by the current build.
     *
     * @return
     * True if the flag is supported, false otherwise.
     */
    fun isFlagSupported(flag: Int): Boolean {
        // 15, 255 and 33023 always pass, 32783 fails only on Android P and Q, and 32768 needs
        // Android R or later. Any other value is unsupported.
        return when (flag) {
            15, 255 -> true
            32783 -> Build.VERSION.SDK_INT != Build.VERSION_CODES.P && Build.VERSION.SDK_INT != Build.VERSION_CODES.Q
            32768 -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            33023 -> true
            else -> false
        }
    }

    /**
     * Returns whether bit 0x8000 is set in the given flagset.
     */
    fun isExtendedFlagSet(flagset: Int): Boolean {
        // For example, 33023 (32768 + 255) has the bit set and 255 does not.
        return flagset and 0x8000 != 0
    }
}
