package helpers

import co.zenbevo.android.lib.models_common.tickets.TicketModel

/**
 * Flags a ticket carries ("synthetic": made on the device rather than sent by the server). The
 * ticket model holds no flags: every ticket it describes came from the server, so none is set.
 */
object ModelFlags {
    @Suppress("UNUSED_PARAMETER")
    fun hasFlag(ticket: TicketModel, flag: String): Boolean = false
}
