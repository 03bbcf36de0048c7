package travel.ticketless.app.activities.ticket.ticketDisplay.info

import app.resource.ValueHolder
import co.zenbevo.android.lib.models_common.tickets.TicketModel

/** The ticket a ticket state holds; null while none is loaded. */
val ValueHolder<TicketModel>?.ticket: TicketModel?
    get() = this?.get()
