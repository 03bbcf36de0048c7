/*
 * Turns ticket durations and validity restrictions into localized display strings, and works out
 * when a validity window next applies. A duration becomes a java.time amount that is added to the
 * purchase time. Validity strings come from the first Validity restriction of a model list, and
 * only when it has exactly one window. Week-day flags become a DayOfWeek list that is either
 * shortened to its first and last day or listed in full. describeNextValidity and
 * findNextValidityWindow both test the moment with isWithinTimeWindow and return null while it is
 * already valid.
 */
package app.support

import android.content.Context
import app.R
import app.providers.ModelList
import app.text.concatThree
import app.util3.DateTimeUtils
import co.zenbevo.android.lib.models_common.duration.DurationModel
import co.zenbevo.android.lib.models_common.duration.DurationUnit
import co.zenbevo.android.lib.models_common.restrictions.RestrictionModel
import co.zenbevo.android.lib.models_common.restrictions.detail.validity.ValidityWeekDays
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalTime
import java.time.Period
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.format.TextStyle
import java.time.temporal.TemporalAmount
import java.util.Locale

/**
 * Built lazily on first access and then shared by the validity describers, so the locale in effect
 * at that first access fixes the time format.
 */
val timeFormatter: DateTimeFormatter by lazy {
    DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
}

/**
 * Formats [DurationModel]s into a string
 */
fun DurationModel.describe(context: Context, purchaseDate: ZonedDateTime): String {
    val unitString = DateTimeUtils.formatDurationModel(this, context)
    // A Duration adds exact time, while a Period adds calendar units: two hours bought at 10:00
    // expire at 12:00, and one month bought on Jan 31 lands on the last day of February.
    val expiryDateTime = purchaseDate.plus(toTemporalAmount())
    // Today's expiry shows only the time, tomorrow's shows the tomorrow string, and anything later
    // shows a long date.
    val timeString = when {
        DateTimeUtils.isToday(expiryDateTime) -> {
            expiryDateTime.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
        }
        DateTimeUtils.isTomorrow(expiryDateTime) -> {
            context.getString(R.string.date_tomorrow)
        }
        else -> {
            expiryDateTime.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.LONG))
        }
    }

    return context.getString(R.string.ticketing_duration_description, unitString, timeString)
}

/**
 * Units up to an hour map to an exact Duration, and day and larger units map to a calendar Period,
 * so adding a Day across a clock change keeps the local time. The when has no else branch, so a
 * new DurationUnit will not compile until it is mapped here.
 */
fun DurationModel.toTemporalAmount(): TemporalAmount {
    return when (unit) {
        DurationUnit.Second -> Duration.ofSeconds(value.toLong())
        DurationUnit.Minute -> Duration.ofMinutes(value.toLong())
        DurationUnit.Hour -> Duration.ofHours(value.toLong())
        DurationUnit.Day -> Period.ofDays(value)
        DurationUnit.Week -> Period.ofWeeks(value)
        DurationUnit.Month -> Period.ofMonths(value)
        DurationUnit.Year -> Period.ofYears(value)
    }
}

/**
 * Returns the first Validity restriction among the items, or null when there is none.
 */
fun ModelList.validityRestriction(): RestrictionModel.Validity? =
    items()
        .filterIsInstance<RestrictionModel.Validity>()
        .firstOrNull()

/**
 * Builds a purchase-offer sentence from the display time window, but only when the first Validity
 * has exactly one window. It returns null when there is no restriction, when the window count is
 * not one, when there is no display window, or when neither bound is set.
 */
fun ModelList.describeValidityRange(context: Context): String? {
    val validity = items()
        .filterIsInstance<RestrictionModel.Validity>()
        .firstOrNull()
        ?.takeIf { it.detail.windows?.size == 1 }
        ?: return null

    // The size check above makes this lookup succeed, and the elvis only keeps the types non-null.
    val window = validity.detail.windows
        ?.firstOrNull()
        ?: return null

    return window.displayTimeWindow
        ?.let { timeWindow ->
            val offerStartTime = timeWindow.start?.format(timeFormatter)
            val offerEndTime = timeWindow.end?.format(timeFormatter)
            val days = window.weekDays?.describeWeekDays(context)
            val and = context.getString(R.string.ticketing_buy_offer_and)
            when {
                offerStartTime != null && offerEndTime != null -> {
                    // The day description follows the last time in the sentence: with start 09:00,
                    // end 17:00 and weekdays, the end part becomes 17:00, then the "and" string,
                    // then the days.
                    val timeString = days?.let { concatThree(offerEndTime, and, days) }
                        ?: offerEndTime
                    context.getString(R.string.ticketing_buy_offer_valid_time_from_to, offerStartTime, timeString)
                }
                offerStartTime != null -> {
                    val timeString = days?.let { concatThree(offerStartTime, and, days) }
                        ?: offerStartTime

                    context.getString(R.string.ticketing_buy_offer_valid_time_from, timeString)
                }
                offerEndTime != null -> {
                    val timeString = days?.let { concatThree(offerEndTime, and, days) }
                        ?: offerEndTime
                    context.getString(R.string.ticketing_buy_offer_valid_time_until, timeString)
                }
                else -> null
            }
        }
}

/**
 * Follows the same steps as describeValidityRange, but reads the actual timeWindow instead of the
 * display one and uses the ticket-description strings.
 */
fun ModelList.describeValidityWindow(context: Context): String? {
    val validity = items()
        .filterIsInstance<RestrictionModel.Validity>()
        .firstOrNull()
        ?.takeIf { it.detail.windows?.size == 1 }
        ?: return null

    val window = validity.detail.windows
        ?.firstOrNull()
        ?: return null

    return window.timeWindow
        ?.let { timeWindow ->
            val offerStartTime = timeWindow.start?.format(timeFormatter)
            val offerEndTime = timeWindow.end?.format(timeFormatter)
            val days = window.weekDays?.describeWeekDays(context)
            val and = context.getString(R.string.ticketing_buy_offer_and)
            when {
                offerStartTime != null && offerEndTime != null -> {
                    val timeString = days?.let { concatThree(offerEndTime, and, days) }
                        ?: offerEndTime
                    context.getString(R.string.ticketing_description_validity_time_between, offerStartTime, timeString)
                }
                offerStartTime != null -> {
                    val timeString = days?.let { concatThree(offerStartTime, and, days) }
                        ?: offerStartTime
                    context.getString(R.string.ticketing_description_validity_time_start, timeString)
                }
                offerEndTime != null -> {
                    val timeString = days?.let { concatThree(offerEndTime, and, days) }
                        ?: offerEndTime
                    context.getString(R.string.ticketing_description_validity_time_until, timeString)
                }
                else -> null
            }
        }
}

fun RestrictionModel.Validity.describeValidity(context: Context): String? {
    val detail = this.detail
    // A null window list also differs from 1, so both missing and multiple windows fall back to
    // the free-text description.
    if (detail.windows?.size != 1) {
        return detail.description
    }

    // Cannot throw here because the list was just shown to hold exactly one window.
    val window = checkNotNull(detail.windows?.first())

    val timeWindow = window.timeWindow

    val timeWindowString = timeWindow?.let { validityTimeWindow ->
        val startString = validityTimeWindow.start?.format(timeFormatter)
        val endString = validityTimeWindow.end?.format(timeFormatter)

        // Chooses between the both, end-only and start-only strings, and gives null when neither
        // time is set.
        if (startString != null && endString != null) {
            context.getString(R.string.ticketing_description_validity_time_window_from_to, startString, endString)
        } else if (endString != null) {
            context.getString(R.string.ticketing_description_validity_time_window_to, endString)
        } else if (startString != null) {
            context.getString(R.string.ticketing_description_validity_time_window_from, startString)
        } else {
            null
        }
    }

    val dayString = window.weekDays?.describeWeekDays(context)

    // Puts the time window before the days, uses whichever part exists when only one does, and
    // falls back to the description when neither does.
    val description =
        if (dayString != null && timeWindowString != null) {
            concatThree(timeWindowString, context.getString(R.string.ticketing_offer_days_separator), dayString)
        } else if (timeWindowString != null) {
            timeWindowString
        } else if (dayString != null) {
            dayString
        } else {
            detail.description
        }

    return description
}

/**
 * Returns null for no days or for all seven days, because both cases give no day restriction to
 * state. Otherwise the days are sorted with DayComparator and grouped into runs by DayOfWeek
 * value. Only the number of runs is used afterwards.
 */
fun ValidityWeekDays.describeWeekDays(context: Context): String? {
    return toDayOfWeekList()
        .takeIf { it.isNotEmpty() && it.size < DayOfWeek.entries.size }
        ?.sortedWith(DayComparator())
        ?.let { days ->
            // Group consecutive days into [first, last] ranges
            val ranges = ArrayList<MutableList<DayOfWeek>>()
            for (day in days) {
                val lastRange = ranges.lastOrNull()
                // Index 1 holds the run's last day, and a day whose value is one higher extends
                // that run. Sunday (7) never continues into Monday (1).
                if (lastRange != null && lastRange[1].value + 1 == day.value) {
                    lastRange[1] = day
                    continue
                }
                ranges.add(mutableListOf(day, day))
            }
            when {
                // A single run means the days are contiguous, so Mon, Tue and Wed show only Mon
                // and Wed, in short style. Mon and Wed form two runs and are listed in full.
                ranges.size == 1 -> {
                    val startString = days.first().getDisplayName(TextStyle.SHORT, Locale.getDefault())
                    val endString = days.last().getDisplayName(TextStyle.SHORT, Locale.getDefault())
                    context.getString(R.string.ticketing_offer_days_short_combined, startString, endString)
                }
                else -> {
                    days.joinToString(
                        separator = context.getString(R.string.ticketing_offer_days_separator),
                        transform = {
                            it.getDisplayName(TextStyle.FULL, Locale.getDefault())
                        }
                    )
                }
            }
        }
}

/**
 * Always builds the list from Monday to Sunday, whatever order the flags were set in.
 */
fun ValidityWeekDays.toDayOfWeekList(): List<DayOfWeek> = buildList {
    if (monday) add(DayOfWeek.MONDAY)
    if (tuesday) add(DayOfWeek.TUESDAY)
    if (wednesday) add(DayOfWeek.WEDNESDAY)
    if (thursday) add(DayOfWeek.THURSDAY)
    if (friday) add(DayOfWeek.FRIDAY)
    if (saturday) add(DayOfWeek.SATURDAY)
    if (sunday) add(DayOfWeek.SUNDAY)
}

/**
 * Describes when this [TicketValidityWindow] becomes valid next, or returns null while [time] falls within it
 */
fun TicketValidityWindow.describeNextValidity(context: Context, time: ZonedDateTime, zone: ZoneId): String? {
    // Converts to the zone before reading the weekday and time, because the same instant can fall
    // on a different weekday in another zone.
    val dayOfWeek = time.withZoneSameInstant(zone).dayOfWeek
    val localTime = time.withZoneSameInstant(zone).toLocalTime()
    if (isWithinTimeWindow(localTime, dayOfWeek)) {
        return null
    }

    val start = this.start
    // Same day and before the start means the ticket becomes valid later today. The display start
    // is shown when set, and the real start otherwise.
    if (day == dayOfWeek && start != null && localTime.isBefore(start)) {
        // Becomes valid later today
        val startString = displayStart?.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
            ?: start.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))
        return context.getString(R.string.ticketing_valid_from_time, startString)
    }

    // DayOfWeek.plus wraps, so Sunday's tomorrow is Monday. The else case covers the window's own
    // day once its start has passed or when it has no start, and it shows the date one week ahead
    // in short style.
    return when {
        day == dayOfWeek.plus(1) -> context.getString(R.string.ticketing_valid_from_tomorrow)
        day != dayOfWeek -> context.getString(
            R.string.ticketing_valid_from_day,
            day.getDisplayName(TextStyle.FULL, Locale.getDefault())
        )
        else -> context.getString(
            R.string.ticketing_valid_from_day,
            time.withZoneSameInstant(zone).plus(Period.ofDays(7))
                .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT))
        )
    }
}

/**
 * Checks if the specified [time] & [week] falls within this [TicketValidityWindow]
 */
fun TicketValidityWindow.isWithinTimeWindow(time: LocalTime, week: DayOfWeek): Boolean {
    val start = this.start
    val end = this.end

    // All comparisons are strict, so a time exactly at the start or the end counts as outside.
    if (start != null || end != null) {
        if (start != null && end != null) {
            // When start is not before end, the window runs past midnight. For example, start
            // 22:00 and end 02:00 on Friday accept Friday 23:00 and Saturday 01:00. An equal start
            // and end also takes this overnight branch.
            if (start.isBefore(end)) {
                // Both start and end time specified and occur within the same day
                return week == day && time.isAfter(start) && time.isBefore(end)
            } else {
                // End time belongs to the next day
                return week == day && time.isAfter(start) ||
                    week == day.plus(1) && time.isBefore(end)
            }
        } else if (start != null) {
            // Either just start time or end time is missing. Assume end of day is end time
            // for the start condition, and beginning of day in the case of end time
            return week == day && time.isAfter(start)
        } else {
            // If here, the 'if' condition above ensures that `end` is non-null
            return week == day && time.isBefore(end)
        }
    } else {
        // No time restrictions specified, just restrict to the day
        return week == day
    }
}

/**
 * Finds the next window in which this validity applies, or null while [now] falls within one of them
 */
fun RestrictionModel.Validity.findNextValidityWindow(
    now: ZonedDateTime,
    zone: ZoneId,
    useDisplayTimeWindow: Boolean
): TicketValidityWindow? {
    // Reads the weekday and time in the target zone, as describeNextValidity does.
    val dayOfWeek = now.withZoneSameInstant(zone).dayOfWeek
    val time = now.withZoneSameInstant(zone).toLocalTime()
    // Gives no next window unless there is exactly one window.
    val window = detail.windows
        ?.takeIf { it.size == 1 }
        ?.firstOrNull()
        ?: return null

    // Without weekDays the window applies to every day. Each day gets the same times, taken from
    // the display window or the real one according to useDisplayTimeWindow.
    val windows = (window.weekDays?.toDayOfWeekList() ?: DayOfWeek.entries)
        .map { week ->
            val timeWindow = if (useDisplayTimeWindow) window.displayTimeWindow else window.timeWindow
            TicketValidityWindow(
                week,
                timeWindow?.startTime,
                timeWindow?.endTime,
                timeWindow?.displayStart,
                timeWindow?.displayEnd
            )
        }
        .takeIf { it.isNotEmpty() }
        ?: return null

    // Currently valid
    if (windows.firstOrNull { it.isWithinTimeWindow(time, dayOfWeek) } != null) {
        // A window that is valid right now means there is no next one to report.
        return null
    }

    // Valid later today
    windows.firstOrNull { validityWindow ->
        val start = validityWindow.start
        // Prefers a window on the current day whose start is still ahead.
        validityWindow.day == dayOfWeek && start != null && time.isBefore(start)
    }?.let { return it }

    // Valid on one of the following days
    var week = dayOfWeek.plus(1)
    // Checks the next seven days starting tomorrow, and the seventh step comes back to today. That
    // step returns today's window when its start has passed or it has no start, so it stands for
    // next week.
    repeat(DayOfWeek.entries.size) {
        windows.firstOrNull { it.day == week }?.let { return it }
        week = week.plus(1)
    }
    return null
}
