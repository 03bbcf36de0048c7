package app.support

import android.content.Context
import android.graphics.drawable.Drawable
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import java.time.Clock

/** The ticket helpers of TicketUtils.kt as the wallet rows call them: TicketUtils.x(ticket, ...). */
object TicketUtils {
    fun getTicketOperatorIcon(ticket: TicketModel): String? = ticket.getTicketOperatorIcon()

    /** leewayTimeInSecs: how early a future start counts; warning: the row is syncing. */
    fun getStatusText(ticket: TicketModel, context: Context, clock: Clock, leewayTimeInSecs: Long, warning: Boolean): String =
        ticket.getStatusText(context, clock, leewayTimeInSecs, warning)

    fun getStatusIcon(ticket: TicketModel, context: Context, clock: Clock, leewayTimeInSecs: Long, warning: Boolean): Drawable? =
        ticket.getStatusIcon(context, clock, leewayTimeInSecs, warning)
}
