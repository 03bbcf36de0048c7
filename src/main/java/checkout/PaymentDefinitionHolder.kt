package checkout

import co.zenbevo.android.lib.purchase_api.payment.model.PaymentDefinitionModel

/** Holds the payment definition chosen at checkout; TaskHandler's default kind hands it on. */
class PaymentDefinitionHolder(val definition: PaymentDefinitionModel)
