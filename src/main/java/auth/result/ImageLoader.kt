package auth.result

import android.graphics.drawable.Drawable
import paymentmethods.PaymentMethod
import paymentmethods.PaymentProvider

/**
 * The payment-method source as Koin hands it to the payment screens, view models and the purchase
 * manager; the payment methods load their icons through it. Its users take it as the payment-method
 * repository (app.work.PaymentMethodRepo), which implements it.
 */
interface ImageLoader {
    /** The icon of the handler that pays with [method]. */
    fun loadIcon(method: PaymentMethod): Drawable

    /** The handler that pays with [method] (it says how the method's card number shows), or null when none does. */
    fun getCardDescriptor(method: PaymentMethod): PaymentProvider?
}
