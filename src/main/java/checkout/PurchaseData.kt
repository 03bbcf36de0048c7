/*
 * Groups the basket for one purchase with its optional payment method, recipient, start date,
 * smartcard id and smartcard number.
 */
package checkout

import co.zenbevo.android.lib.purchase_api.model.BasketModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import java.time.ZonedDateTime

data class PurchaseData(
    val basket: BasketModel,
    val paymentMethod: PaymentMethodModel?,
    val recipient: String?,
    val startDate: ZonedDateTime?,
    val smartcardId: String?,
    val smartcardNumber: String?
)
