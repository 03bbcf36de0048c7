package paymentmethods

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import app.purchase.StandardSecurePaymentLookup
import co.zenbevo.android.lib.purchase_api.model.BasketModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import io.reactivex.rxjava3.core.Single

/** The handler that pays with the payment methods of one provider and type. */
interface PaymentProvider : PaymentMethod {
    val icon: Drawable

    /** How a saved method of this kind shows its card number: a String.format pattern ("%s" shows the number alone). */
    val displayFormat: String
        get() = "%s"

    /** Whether this handler can pay on this device (Google Pay needs Google Play services). */
    fun isAvailable(): Single<Boolean>

    /** The client region this handler serves, or null for every region (see app.util.RegionMatcher). */
    fun region(): String? = null

    /**
     * The view that shows the saved [method] in the purchase bar, or null for none; [dispatcher]
     * receives the view's events (the checkout view model's event stream).
     */
    fun createView(context: Context, method: PaymentMethodModel, basket: BasketModel, dispatcher: (Any?) -> Unit): View?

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
