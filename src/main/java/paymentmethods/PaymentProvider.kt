package paymentmethods

import android.content.Intent
import android.graphics.drawable.Drawable
import app.purchase.StandardSecurePaymentLookup
import co.zenbevo.android.lib.purchase_api.model.BasketModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import io.reactivex.rxjava3.core.Single

/** The handler that pays with the payment methods of one provider and type. */
interface PaymentProvider : PaymentMethod {
    val icon: Drawable

    /**
     * Sets up a new method of this kind for [paymentDefinitionId]: finishes it from the [intent] it
     * returned with, or starts it through [authContext], which opens a provider session.
     */
    fun startSession(paymentDefinitionId: String, intent: Intent?, authContext: (String) -> Single<*>): Single<*>

    /**
     * Pays [basket] with the saved [method]: opens a provider session through [paymentSession] when
     * it needs one, or reads the result of a provider screen from [intent].
     */
    fun authorize(method: PaymentMethodModel, basket: BasketModel, paymentSession: StandardSecurePaymentLookup, intent: Intent?): Single<*>
}
