package app.support

import android.content.Context
import app.providers.ModelList
import co.zenbevo.android.lib.models_common.duration.DurationModel
import co.zenbevo.android.lib.models_common.restrictions.RestrictionModel
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import java.time.Clock
import java.time.ZonedDateTime

// The ticket helpers in the call form the ticket details list uses (TicketDetailsUpdater).

fun isExpired(ticket: TicketModel, clock: Clock): Boolean = ticket.isExpired(clock)

fun isUnactivated(ticket: TicketModel): Boolean = ticket.isUnactivated()

/** Whether the ticket's start, less [leewayInSecs] seconds, is still ahead ([isValidWithBuffer]); no start gives false. */
fun isNotYetStarted(ticket: TicketModel, clock: Clock, leewayInSecs: Long): Boolean = ticket.isValidWithBuffer(clock, leewayInSecs)

/** The validity's description; a validity without one gives an empty text. */
fun describeValidity(validity: RestrictionModel.Validity, context: Context): String = validity.describeValidity(context).orEmpty()

fun describeValidityWindow(model: ModelList, context: Context): String? = model.describeValidityWindow(context)

fun describeValidityRange(model: ModelList, context: Context): String? = model.describeValidityRange(context)

/** The duration and the time it runs out, counted from [purchaseDate] ([DurationModel.describe]). */
fun describeDuration(duration: DurationModel, context: Context, purchaseDate: ZonedDateTime): String = duration.describe(context, purchaseDate)
