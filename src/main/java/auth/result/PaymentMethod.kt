package auth.result

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import app.purchase.StandardSecurePaymentLookup
import co.zenbevo.android.lib.purchase_api.model.BasketModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import io.reactivex.rxjava3.core.Single

/**
 * A way to pay at checkout (a payment provider such as Stripe cards): how it shows in the list of
 * methods, and how it authorises a payment of a basket.
 */
interface PaymentMethod {
    fun getIcon(): Drawable

    fun getDisplayName(): String

    fun getProviderKey(): String

    fun isAvailable(): Single<Boolean>

    /** [dispatcher] receives the events of the view (the caller's event handler). */
    fun createView(context: Context, method: PaymentMethodModel, basket: BasketModel, dispatcher: (Any?) -> Unit): View

    fun getPaymentIcon(paymentManager: ImageLoader): Drawable

    /** Finishes a payment set-up from the [intent] it returned with, or starts one when there is none. */
    fun processIntent(paymentDefinitionId: String, intent: Intent?, authContext: (String) -> Single<Authorised>): Single<Any>

    fun getKey(): String

    fun getType(): String

    fun authorize(method: PaymentMethodModel, basket: BasketModel, execution: StandardSecurePaymentLookup, intent: Intent?): Single<Any>

    fun isSameMethod(other: PaymentMethod): Boolean
}
