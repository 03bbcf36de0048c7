package support

import co.zenbevo.android.lib.purchase_api.model.BasketModel

/** True when [basket] needs no payment provider: there is nothing to pay (see BasketModel.paymentProviderRequired). */
fun requiresNoPayment(basket: BasketModel): Boolean = !basket.paymentProviderRequired
