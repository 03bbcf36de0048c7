package app.ticketing

import android.content.Context
import app.account.model.UserInfo
import app.resource.ValueHolder
import co.zenbevo.android.lib.models_common.tickets.TicketModel

/**
 * The list behind the ticket info screen: it is given the shown ticket and the signed-in user's
 * info, and rebuilds its rows from them.
 */
interface ItemSource {
    fun setTicket(ticket: TicketModel?, userInfo: UserInfo?, context: Context)

    /** [setTicket] with the user info as the account view model holds it (its value, null while none is loaded). */
    fun setTicket(ticket: TicketModel?, userInfo: ValueHolder<UserInfo?>?, context: Context) = setTicket(ticket, userInfo?.get(), context)
}
