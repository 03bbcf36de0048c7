/*
 * Builds short display strings for a stop's upcoming transit arrivals and gives small helpers for
 * hit-testing a Rect and for an arrival's colors and occupancy level. describeNextArrivals and
 * describeTimeUntil both depend on minutesUntil, which rounds the seconds between a response time
 * and an arrival time to whole minutes using thresholds from ConfigScope. Arrival times fall back
 * between expected and scheduled values.
 */
package app.util3

import android.content.Context
import app.config.ConfigScope
import androidx.compose.ui.geometry.Rect
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalModel
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit
import kotlin.math.max
import travel.ticketless.app.R
import travel.ticketless.app.ui.icons.TicketlessOccupancyLevel

/**
 * All four edges count as inside, so a point exactly on right or bottom matches.
 */
fun Rect.containsPoint(x: Float, y: Float) = x >= left && x <= right && y >= top && y <= bottom

/**
 * Empty lists give an empty string; otherwise the size picks the plural form and is also formatted
 * into it.
 */
internal fun Context.formatStopCount(items: List<*>) =
    if (items.isNotEmpty()) {
        resources.getQuantityString(
            R.plurals._stops,
            items.size
        ).format(items.size)
    } else {
        ""
    }

fun List<TransitStopArrivalModel>.describeNextArrivals(
    context: Context,
    config: ConfigScope
) = context.run {
    // The first arrival is skipped and at most three follow, so a list of five yields its second
    // to fourth entries.
    val nextArrivals = this@describeNextArrivals
        .drop(1)
        .take(3)

    // all is true on an empty list, which then reaches the empty-string branch below.
    if (nextArrivals.all { it.expected != null }) {
        // Only realtime arrivals within the configured distance are shown in minutes
        val maxMinutes = config.distanceRtiTimeMins
        // Filtering passes doAlways false, so a due arrival counts as 0 minutes, while the strings
        // below pass true so it shows as 1.
        val destinationDepartures =
            nextArrivals.filter { departure ->
                val minutes = departure.expected
                    ?.minutesUntil(departure.responseTime, config, false)
                    ?: Int.MIN_VALUE
                minutes <= maxMinutes
            }
        when {
            destinationDepartures.isNotEmpty() -> when (destinationDepartures.size) {
                1 -> getString(R.string._in_1_minute).format(
                    destinationDepartures[0].expected
                        ?.minutesUntil(destinationDepartures[0].responseTime, config, true)
                )
                2 -> getString(R.string._in_2_minutes).format(
                    destinationDepartures[0].expected
                        ?.minutesUntil(destinationDepartures[0].responseTime, config, true),
                    destinationDepartures[1].expected
                        ?.minutesUntil(destinationDepartures[1].responseTime, config, true)
                )
                else -> getString(R.string._in_3_minutes).format(
                    destinationDepartures[0].expected
                        ?.minutesUntil(destinationDepartures[0].responseTime, config, true),
                    destinationDepartures[1].expected
                        ?.minutesUntil(destinationDepartures[1].responseTime, config, true),
                    destinationDepartures[2].expected
                        ?.minutesUntil(destinationDepartures[2].responseTime, config, true)
                )
            }
            // Realtime arrivals exist but none falls within the window, so only their count is
            // shown.
            nextArrivals.isNotEmpty() -> formatStopCount(nextArrivals)
            else -> ""
        }
    } else {
        when {
            // A mix of realtime and scheduled-only arrivals shows just the count; past this, none
            // has an expected time, so up to two scheduled clock times are shown.
            nextArrivals.any { it.expected != null } -> formatStopCount(nextArrivals)
            nextArrivals.size == 1 ->
                getString(R.string.next_arrival_in__).format(nextArrivals[0].formatDisplayTime())
            nextArrivals.size >= 2 ->
                getString(R.string.next_arrivals_in__).format(
                    nextArrivals[0].formatDisplayTime(),
                    nextArrivals[1].formatDisplayTime()
                )
            else -> ""
        }
    }
}

fun ZonedDateTime.formatTimeLabel(context: Context) =
    context.getString(R.string._is_expected, formatShortTime())

/**
 * minutesUntil runs with doAlways false, so an arrival at or under the due threshold reads as due.
 */
fun ZonedDateTime.describeTimeUntil(
    context: Context,
    config: ConfigScope,
    responseTime: ZonedDateTime
): String =
    when (val minutes = minutesUntil(responseTime, config)) {
        0 -> context.getString(R.string.due)
        in 1..config.distanceRtiTimeMins -> context.resources.getQuantityString(
            R.plurals._min,
            minutes,
            minutes
        )
        else -> {
            // Past the realtime window the minutes split into hours and remainder: 135 gives 2
            // hours and 15 minutes, while 120 gives only 2 hours.
            val totalMinutes = minutes.toLong()
            val hours = (totalMinutes / TimeUnit.HOURS.toMinutes(1)).toInt()
            val mins = (totalMinutes % TimeUnit.HOURS.toMinutes(1)).toInt()
            if (mins > 0) {
                context.getString(
                    R.string._hours_minutes,
                    context.resources.getQuantityString(R.plurals._hours, hours, hours),
                    context.resources.getQuantityString(R.plurals._minutes, mins, mins)
                )
            } else {
                context.resources.getQuantityString(R.plurals._hours, hours, hours)
            }
        }
    }

fun ZonedDateTime.minutesUntil(responseTime: ZonedDateTime, config: ConfigScope, doAlways: Boolean = false): Int {
    val td = ChronoUnit.SECONDS.between(responseTime, this)
    val minInSecs = ChronoUnit.MINUTES.duration.seconds
    return when {
        // At or below the due threshold the result is 0, or 1 when doAlways is set.
        td > config.rtiDueThresholdSecs -> {
            // More than 40 seconds into a minute rounds up to the next minute
            if (td % minInSecs <= 40) {
                // Whole minutes truncate and max lifts 0 to 1; td of 100 seconds leaves 40, giving
                // 1, while 101 leaves 41, giving 1 + 1 = 2.
                max(1L, ChronoUnit.MINUTES.between(responseTime, this))
            } else {
                1L + ChronoUnit.MINUTES.between(responseTime, this)
            }.toInt()
        }
        doAlways -> 1
        else -> 0
    }
}

internal fun ZonedDateTime.formatShortTime(): String =
    format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT))

/**
 * Each getter prefers one field, falls back to the other, and throws IllegalStateException when
 * both are null.
 */
val TransitStopArrivalModel.realtimeTime get() = checkNotNull(expected ?: scheduled)
val TransitStopArrivalModel.scheduledTime get() = checkNotNull(scheduled ?: expected)
internal fun TransitStopArrivalModel.formatDisplayTime() = scheduledTime.formatShortTime()

/**
 * Returns null when occupancy or its predicted value is missing; otherwise the value is mapped
 * through the configured thresholds.
 */
fun TransitStopArrivalModel.getOccupancyLevel(config: ConfigScope): TicketlessOccupancyLevel? =
    occupancy?.predictedOccupancy?.let { occupancy ->
        RecipientPredicates.levelFor(
            config.occupancyRtiThresholds,
            occupancy.toDouble()
        )
    }

fun TransitStopArrivalModel.getRouteColor(context: Context) =
    context.resolveColorOrDefault(
        routeColor,
        useGray = true
    )

/**
 * routeColor is handed to resolveColorInt as the fallback for routeTextColor.
 */
fun TransitStopArrivalModel.getRouteTextColor(context: Context) =
    context.resolveColorInt(routeTextColor, fallback = routeColor)
