package support

import android.content.Context
import android.graphics.drawable.Drawable
import app.support.TicketValidityWindow
import app.support.describeNextValidity
import app.support.describeValidity as describeValidityOf
import app.support.findNextValidityWindow
import app.support.getStatusIcon as statusIconOf
import app.support.getStatusText as statusTextOf
import app.support.getTicketOperatorIcon as operatorIconOf
import app.support.isValidNow as isValidAt
import app.support.toTemporalAmount as temporalAmountOf
import app.support.validityRestriction
import co.zenbevo.android.lib.models_common.duration.DurationModel
import co.zenbevo.android.lib.models_common.restrictions.RestrictionModel
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import java.time.Clock
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.TemporalAmount

/*
 * The ticket row helpers of app.support (TicketUtils, ValidityFormatter) under the names the inbox
 * ticket row imports.
 */

/** The ticket's operator icon URL (its "operatorIcon" link), or null. */
fun TicketModel.getTicketOperatorIcon(): String? = operatorIconOf()

/** The ticket's status line at [clock]'s time (see app.support.getStatusText). */
fun TicketModel.getStatusText(context: Context, clock: Clock, timeOffset: Long, isSyncing: Boolean): String =
    statusTextOf(context, clock, timeOffset, isSyncing)

/** The ticket's status icon at [clock]'s time (see app.support.getStatusIcon). */
fun TicketModel.getStatusIcon(context: Context, clock: Clock, timeOffset: Long, isSyncing: Boolean): Drawable? =
    statusIconOf(context, clock, timeOffset, isSyncing)

/** The ticket's (first) validity restriction, or null. */
fun TicketModel.findValidity(): RestrictionModel.Validity? = validityRestriction()

/** The validity window that applies next after [now] in [zone], or null while [now] is inside one. */
fun RestrictionModel.Validity.currentWindow(now: ZonedDateTime, zone: ZoneId, useDisplayTimeWindow: Boolean): TicketValidityWindow? =
    findNextValidityWindow(now, zone, useDisplayTimeWindow)

/** The primary button's label for this window ("valid from ..."), or null. */
fun TicketValidityWindow.toButtonText(context: Context, time: ZonedDateTime, zone: ZoneId): String? =
    describeNextValidity(context, time, zone)

/** Whether the ticket's validity holds at [now] (no validity counts as valid). */
fun TicketModel.isValidNow(now: ZonedDateTime): Boolean = isValidAt(now)

/** The validity described in words (one window only), or null. */
fun RestrictionModel.Validity.describeValidity(context: Context): String? = describeValidityOf(context)

/** The duration as a java.time amount (exact for seconds to hours, calendar for days and up). */
fun DurationModel.toTemporalAmount(): TemporalAmount = temporalAmountOf()
