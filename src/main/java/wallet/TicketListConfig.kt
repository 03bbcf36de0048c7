package wallet

import app.navigation.MainNavigator
import co.zenbevo.android.lib.models_common.products.ProductModel
import co.zenbevo.android.lib.models_common.tickets.TicketModel

/**
 * The expired ticket list's buy-again action (its factory resolves it as [TicketCountSource]): a
 * tapped expired ticket is bought again in the purchase screen, at its variant and with the
 * wallet's smartcard, through the main screen's navigator, as the active list's quick buy opens it.
 * Without the row's product the screen opens at the ticket operator's products.
 */
class TicketListConfig(private val navigator: MainNavigator) {

    fun logBuyAgain(activeTicket: TicketModel, variantId: String?, smartCard: String?, product: ProductModel? = null) {
        navigator.openPurchase(activeTicket.agencyId, product, variantId, smartCard, null)
    }
}
