/*
 * Wraps a ticket with the product and variant id to buy again, and returns the ticket from
 * getTicket.
 */
package wallet

import co.zenbevo.android.lib.models_common.products.ProductModel
import co.zenbevo.android.lib.models_common.tickets.TicketModel

data class BuyAgain(@JvmField val ticket: TicketModel, val product: ProductModel, val variantId: String) : TicketProvider() { override fun getTicket() = ticket }
