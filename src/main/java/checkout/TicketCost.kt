/*
 * Checkout row holding a ticket cost as a MoneyModel; it passes 2 to CheckoutItem.
 */
package checkout

import co.zenbevo.android.lib.models_common.money.MoneyModel

data class TicketCost(val cost: MoneyModel) : CheckoutItem(2)
