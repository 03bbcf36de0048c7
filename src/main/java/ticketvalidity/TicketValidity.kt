package ticketvalidity

import app.support.isExpired as hasExpired
import app.support.isValidWithBuffer as startsAfter
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import java.time.Clock

/** Whether the ticket's validity starts later than [bufferMinutes] from now (app.support's check). */
fun TicketModel.isValidWithBuffer(bufferMinutes: Int, clock: Clock): Boolean =
    startsAfter(clock, bufferMinutes * 60L)

/** Whether the ticket has expired (app.support's check). */
fun TicketModel.isExpired(clock: Clock): Boolean = hasExpired(clock)
