package util

import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel

/** The address of the saved method's logo (its "logo" link), or null when it has none. */
fun PaymentMethodModel.logoUrl(): String? = _links.find { it.rel == "logo" }?.href
