/*
 * Derives how a ticket is shown on a timeline: a status color, a status icon and a status text,
 * all built from the same set of ticket predicates evaluated against an injected Clock. The
 * predicates compare the ticket's start time, expiry, duration, purchase time and activation
 * status with the clock's current zoned time. The text branch counts the time until a ticket
 * starts by stepping through coarser calendar units, from minutes up to years. Each status
 * function tests its conditions in a fixed order, so the first match decides the result.
 */
package app.support

import android.content.Context
import android.graphics.drawable.Drawable
import app.util2.resolveDrawable
import app.util2.zonedNow
import co.zenbevo.android.lib.models_common.activation.ActivationStatus
import co.zenbevo.android.lib.models_common.duration.DurationUnit
import co.zenbevo.android.lib.models_common.products.ProductModel
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import androidx.core.content.ContextCompat
import java.time.Clock
import java.time.DayOfWeek
import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale
import travel.nornerio.app.R

/**
 * Moves the time to the locale's first day of the week and truncates it to midnight, so two times
 * in the same week map to the same value in the week-count branch of getStatusText.
 */
fun startOfWeek(time: ZonedDateTime): ZonedDateTime{
    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
    return time.with(firstDayOfWeek).truncatedTo(ChronoUnit.DAYS)
}

/**
 * Returns midnight on 1 January of the time's year, so year differences in getStatusText count
 * calendar years rather than elapsed 365-day spans.
 */
fun startOfYear(time: ZonedDateTime): ZonedDateTime{
    return time.truncatedTo(ChronoUnit.DAYS).withDayOfYear(1)
}

/**
 * Takes the href of the first link whose rel is "operatorIcon", or null when no link has that rel.
 */
fun ProductModel.getProductOperatorIcon(): String? = links.find { it.rel == "operatorIcon" }?.href
fun TicketModel.getTicketOperatorIcon(): String? = links.find { it.rel == "operatorIcon" }?.href

/**
 * Any of the listed states, including a pending sync, gives the inactive color; only a ticket
 * matching none of them gets the active color; the resource id is then resolved to a color int.
 */
fun TicketModel.getStatusColor(context: Context, clock: Clock, timeOffset: Long, isSyncing: Boolean): Int = when {
    isValidWithBuffer(clock, timeOffset) || isCancelled() || isExpired(clock) || isUnactivated() || isExpiringSoon(clock) || isSyncing -> R.color.ticketStatusInactive
    else -> R.color.ticketStatusActive
}.let { ContextCompat.getColor(context, it) }

/**
 * Order matters: syncing overrides every other state, and a not-yet-started ticket shows as valid
 * even if it is also cancelled or unactivated.
 */
fun TicketModel.getStatusIcon(context: Context, clock: Clock, timeOffset: Long, isSyncing: Boolean): Drawable? = when {
    isSyncing -> R.drawable.timeline_state_icon_syncing
    isValidWithBuffer(clock, timeOffset) -> R.drawable.timeline_state_icon_valid
    isCancelled() -> R.drawable.timeline_state_icon_cancelled
    isExpired(clock) -> R.drawable.timeline_state_icon_expired
    isUnactivated() -> R.drawable.timeline_state_icon_unactivated
    isExpiringSoon(clock) -> R.drawable.timeline_state_icon_expiring
    else -> R.drawable.timeline_state_icon_unknown
}.let { context.resolveDrawable(it) }

/**
 * Branches are checked top to bottom; the not-yet-started branch describes how far away the start
 * is, and a null startTime there yields an empty string.
 */
fun TicketModel.getStatusText(context: Context, clock: Clock, timeOffset: Long, isSyncing: Boolean): String = when {
    isSyncing -> context.getString(R.string.ticket_status_syncing)
    isValidWithBuffer(clock, timeOffset) -> startTime?.let { ticketTime ->
        when {
            // Under an hour away shows minutes, clamped to at least 1, so a start 20 seconds away
            // reads as 1 minute rather than 0.
            ChronoUnit.MINUTES.between(clock.zonedNow(), ticketTime) < 60 -> {
                val minutes = Math.max(ChronoUnit.MINUTES.between(clock.zonedNow(), ticketTime).toInt(), 1)
                context.resources.getQuantityString(R.plurals.ticket_status_active_minutes, minutes, minutes)
            }

            // Same calendar day: whole hours remain, e.g. now 10:00 and start 18:30 gives 8.
            ChronoUnit.DAYS.between(clock.zonedNow().truncatedTo(ChronoUnit.DAYS), ticketTime.truncatedTo(ChronoUnit.DAYS)) == 0L -> {
                val hours = ChronoUnit.HOURS.between(clock.zonedNow(), ticketTime).toInt()
                context.resources.getQuantityString(R.plurals.ticket_status_active_hours, hours, hours)
            }

            // Next calendar day but at most 120 minutes away still shows hours, e.g. 23:30 to
            // 01:00 is 90 minutes and shows 1 hour.
            ChronoUnit.DAYS.between(clock.zonedNow().truncatedTo(ChronoUnit.DAYS), ticketTime.truncatedTo(ChronoUnit.DAYS)) == 1L && ChronoUnit.MINUTES.between(clock.zonedNow(), ticketTime) <= 120 -> {
                val hours = ChronoUnit.HOURS.between(clock.zonedNow(), ticketTime).toInt()
                context.resources.getQuantityString(R.plurals.ticket_status_active_hours, hours, hours)
            }

            ChronoUnit.DAYS.between(clock.zonedNow().truncatedTo(ChronoUnit.DAYS), ticketTime.truncatedTo(ChronoUnit.DAYS)) == 1L -> {
                context.getString(R.string.ticket_status_active_tomorrow)
            }

            // Zero whole weeks between the two midnights means fewer than 7 days ahead, so the
            // weekday name is shown.
            ChronoUnit.WEEKS.between(clock.zonedNow().truncatedTo(ChronoUnit.DAYS), ticketTime.truncatedTo(ChronoUnit.DAYS)) == 0L -> {
                val dayOfWeek = ticketTime.dayOfWeek
                val locale = Locale.getDefault()

                // Standalone names that are only digits fall back to the full format name.
                val format = dayOfWeek.getDisplayName(TextStyle.FULL_STANDALONE, locale).takeIf { name -> !name.all { it.isDigit() } }
                    ?: dayOfWeek.getDisplayName(TextStyle.FULL, locale)

                context.getString(R.string.ticket_status_active_day_format, format)
            }

            // Counts days from the next (or same) locale first day of the week to the ticket day
            // and shows the this-week text when that count is at most 7.
            ChronoUnit.DAYS.between(clock.zonedNow().truncatedTo(ChronoUnit.DAYS).with(TemporalAdjusters.nextOrSame(WeekFields.of(Locale.getDefault()).firstDayOfWeek)), ticketTime.truncatedTo(ChronoUnit.DAYS)) <= DayOfWeek.entries.size -> {
                context.getString(R.string.ticket_status_active_this_week)
            }


            // Same calendar month and at most two week-starts ahead shows a week count.
            ChronoUnit.MONTHS.between(clock.zonedNow().truncatedTo(ChronoUnit.DAYS).withDayOfMonth(1), ticketTime.truncatedTo(ChronoUnit.DAYS).withDayOfMonth(1)) == 0L && ChronoUnit.WEEKS.between(startOfWeek(clock.zonedNow()), startOfWeek(ticketTime)) <= 2 -> {
                val weeks = ChronoUnit.WEEKS.between(startOfWeek(clock.zonedNow()), startOfWeek(ticketTime)).toInt()
                context.resources.getQuantityString(R.plurals.ticket_status_active_weeks, weeks, weeks)
            }

            ChronoUnit.MONTHS.between(clock.zonedNow().truncatedTo(ChronoUnit.DAYS).withDayOfMonth(1), ticketTime.truncatedTo(ChronoUnit.DAYS).withDayOfMonth(1)) == 1L -> {
                context.getString(R.string.ticket_status_active_next_month)
            }

            // Same calendar year shows the month name, using the same digit-only fallback as the
            // weekday name.
            ChronoUnit.YEARS.between(startOfYear(clock.zonedNow()), startOfYear(ticketTime)) == 0L -> {
                val month = ticketTime.month
                val locale = Locale.getDefault()

                // Standalone names that are only digits fall back to the full format name.
                val format = month.getDisplayName(TextStyle.FULL_STANDALONE, locale).takeIf { name -> !name.all { it.isDigit() } }
                    ?: month.getDisplayName(TextStyle.FULL, locale)

                context.getString(R.string.ticket_status_active_month_format, format)
            }

            ChronoUnit.YEARS.between(startOfYear(clock.zonedNow()), startOfYear(ticketTime)) == 1L -> {
                context.getString(R.string.ticket_status_active_next_year)
            }


            else -> {
                // Any later start falls through to a count of calendar years between the two 1
                // January midnights.
                val years = ChronoUnit.YEARS.between(startOfYear(clock.zonedNow()), startOfYear(ticketTime)).toInt()
                context.resources.getQuantityString(R.plurals.ticket_status_active_years, years, years)
            }
        }
    } ?: ""
    isCancelled() -> context.getString(R.string.ticket_status_cancelled)
    isExpired(clock) -> context.getString(R.string.ticket_status_expired)
    isUnactivated() -> context.getString(R.string.ticket_status_unactivated)
    // Minutes until expiry are clamped to at least 1 so an expiry seconds away still shows a
    // non-zero count.
    isExpiringSoon(clock) -> (expiry?.let {
        val minutes = Math.max(ChronoUnit.MINUTES.between(clock.zonedNow(), it).toInt(), 1)
        context.resources.getQuantityString(R.plurals.ticket_status_expiring_minutes, minutes, minutes)
    } ?: context.getString(R.string.ticket_status_active))
    else -> context.getString(R.string.ticket_status_active)
}

/**
 * True while the start time, truncated to whole seconds and moved earlier by timeOffset seconds,
 * is still after now; e.g. start 12:00:30.7 with offset 60 gives 11:59:30, true until then; a null
 * startTime gives false.
 */
fun TicketModel.isValidWithBuffer(clock: Clock, timeOffset: Long): Boolean = startTime?.truncatedTo(ChronoUnit.SECONDS)?.minusSeconds(timeOffset)?.isAfter(clock.zonedNow()) ?: false

fun TicketModel.isCancelled(): Boolean = activationStatus == ActivationStatus.Cancelled

/**
 * A known expiry decides alone; without one, an unactivated ticket expires once purchaseTimestamp
 * plus activationExpiryDuration is past, and otherwise startTime plus duration is compared with
 * now.
 */
fun TicketModel.isExpired(clock: Clock): Boolean {
    expiry?.let { return it.isBefore(clock.zonedNow()) }

    if (activationStatus == ActivationStatus.Unactivated &&
        activationExpiryDuration?.toTemporalAmount()?.let { purchaseTimestamp.plus(it) }?.isBefore(clock.zonedNow()) == true
    ) {
        return true
    }

    startTime?.let { ticketStartTime ->
        duration?.let { ticketDuration ->
            return ticketStartTime.plus(ticketDuration.value.toLong(), when (ticketDuration.unit) {
                DurationUnit.Second -> ChronoUnit.SECONDS

                DurationUnit.Minute -> ChronoUnit.MINUTES

                DurationUnit.Hour -> ChronoUnit.HOURS

                DurationUnit.Day -> ChronoUnit.DAYS

                DurationUnit.Week -> ChronoUnit.WEEKS

                DurationUnit.Month -> ChronoUnit.MONTHS

                DurationUnit.Year -> ChronoUnit.YEARS
            }).isBefore(clock.zonedNow())
        }
    }

    // Without expiry, activation limit, start time or duration the ticket is never treated as
    // expired.
    return false
}

/**
 * True when the expiry falls before one hour from now, which also holds for an expiry already in
 * the past; no expiry gives false.
 */
fun TicketModel.isExpiringSoon(clock: Clock): Boolean = expiry?.isBefore(clock.zonedNow().plusHours(1L)) ?: false

/**
 * A note exists only when giftedBy is non-null and non-empty.
 */
fun TicketModel.hasNote(): Boolean = !giftedBy.isNullOrEmpty()
/**
 * With no validity restriction the ticket counts as valid; otherwise it is valid only when
 * findNextValidityWindow returns null for now and the ticket's timezone.
 */
fun TicketModel.isValidNow(now: ZonedDateTime): Boolean = validityRestriction()?.let { it.findNextValidityWindow(now, timezone, true) == null } ?: true
/**
 * Same check as isValidNow but passes false as the last argument to findNextValidityWindow.
 */
fun TicketModel.isValidNowExclusive(now: ZonedDateTime): Boolean = validityRestriction()?.let { it.findNextValidityWindow(now, timezone, false) == null } ?: true
fun TicketModel.isUnactivated(): Boolean = activationStatus == ActivationStatus.Unactivated

/** [hasNote] called with the ticket as its argument. */
@JvmName("ticketHasNote")
fun hasNote(ticket: TicketModel): Boolean = ticket.hasNote()

/** Folds [value]'s hash into [hash] and multiplies by [multiplier] (as the generated hashCode of a Long field). */
fun combineLongHash(value: Long, hash: Int, multiplier: Int): Int = (value.hashCode() + hash) * multiplier
