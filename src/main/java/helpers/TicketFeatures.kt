package helpers

import co.zenbevo.android.lib.models_common.tickets.TicketModel

/** The ticket features that the server lists as the ticket's capabilities, by key. */
object TicketFeatures {
    @JvmStatic
    fun hasFeature(ticket: TicketModel, key: String): Boolean = ticket.capabilities.any { it.key == key }
}
