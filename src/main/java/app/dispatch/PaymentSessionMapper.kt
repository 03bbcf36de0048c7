package app.dispatch

import android.content.Intent
import app.purchase.StandardSecurePaymentLookup
import co.zenbevo.android.lib.purchase_api.model.BasketModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import paymentmethods.PaymentProvider

/** Pays [basket] with [paymentMethod] through the handler it is applied to (PaymentProvider.authorize). */
class PaymentSessionMapper(
    val paymentMethod: PaymentMethodModel,
    val basket: BasketModel,
    val paymentSession: StandardSecurePaymentLookup,
    val intent: Intent?,
) : Function<Any, Single<*>> {
    /** [handler] is the PaymentProvider of [paymentMethod]. */
    override fun apply(handler: Any): Single<*> = (handler as PaymentProvider).authorize(paymentMethod, basket, paymentSession, intent)
}
