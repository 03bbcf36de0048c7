package app.product

import co.zenbevo.android.lib.purchase_api.model.BasketModel

/** True when the basket has an amount to pay, so a payment method is needed (and its button shown). */
internal val BasketModel.hasFreeAmount: Boolean
    get() = paymentProviderRequired
