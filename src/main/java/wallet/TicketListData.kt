/*
 * Holds one snapshot of wallet inputs: ticket and product load states, expanded ticket IDs,
 * smartcard number, synced ITSO products and an add-card flag. Ticketing type defaults to Mobile,
 * and both extra ITSO ticket counts default to 0.
 */
package wallet

import co.zenbevo.android.lib.models_common.products.ProductListModel
import co.zenbevo.android.lib.models_common.tickets.TicketListModel
import app.resource.ValueHolder
import travel.nornerio.app.usecase.ticketingType.TicketingTypeUseCase

data class TicketListData(
    val ticketsState: ValueHolder<TicketListModel?>,
    val productsState: ValueHolder<ProductListModel?>,
    val expandedTicketIds: Set<String>,
    val smartcardNumber: String?,
    val syncedItsoProducts: List<*>,
    val addCardSelected: Boolean,
    val ticketingType: TicketingTypeUseCase.TicketingType = TicketingTypeUseCase.TicketingType.Mobile,
    val additionalActiveItsoTickets: Int = 0,
    val additionalExpiredItsoTickets: Int = 0
)
