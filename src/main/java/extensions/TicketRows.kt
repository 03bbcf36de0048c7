package extensions

import android.content.Context
import app.util3.DateTimeUtils
import app.util3.bindDetails as bindTicketDetails
import app.util3.hasCapability as hasCapabilityKey
import app.util3.isGiftable as giftable
import co.zenbevo.android.lib.models_common.duration.DurationModel
import java.time.ZonedDateTime
import travel.nornerio.app.ui.views.TicketView

/*
 * The ticket row helpers of app.util3 under the names the inbox ticket row imports.
 */

/** Themes the row's buttons with the ticket's colour (app.util3.bindDetails). */
fun TicketView.bindDetails(ticket: co.zenbevo.android.lib.models_common.tickets.TicketModel) = bindTicketDetails(ticket)

/** The duration in words, e.g. "2 hours" (app.util3.DateTimeUtils.formatDurationModel). */
fun DurationModel.formatDurationModel(context: Context): String = DateTimeUtils.formatDurationModel(this, context)

/** Whether the holder carries the capability [key]. */
fun app.capabilities.CapabilityHolder.hasCapability(key: String?): Boolean = hasCapabilityKey(key)

/** Whether the holder can be given to someone else (its "giftable" capability). */
val app.capabilities.CapabilityHolder.isGiftable: Boolean
    get() = giftable

/** Whether this time falls on today's date. */
val ZonedDateTime.isToday: Boolean
    get() = DateTimeUtils.isToday(this)

/** Whether this time falls on tomorrow's date. */
val ZonedDateTime.isTomorrow: Boolean
    get() = DateTimeUtils.isTomorrow(this)
