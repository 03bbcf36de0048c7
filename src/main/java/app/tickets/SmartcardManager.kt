package app.tickets

import co.zenbevo.android.lib.models_common.tickets.TicketModel
import travel.nornerio.app.utils.tickets.SyncedItsoProduct

/** Tells whether a smartcard ticket matches the ITSO products read from the card. */
interface SmartcardManager {
    fun matchesAnyProduct(ticket: TicketModel, products: List<SyncedItsoProduct>): Boolean

    fun matchesProduct(ticket: TicketModel, product: SyncedItsoProduct): Boolean
}
