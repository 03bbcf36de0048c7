package auth.result

import android.graphics.drawable.Drawable
import paymentmethods.PaymentMethod

/**
 * The payment-method source as Koin hands it to the payment screens, view models and the purchase
 * manager; the payment methods load their icons through it. Its users take it as the payment-method
 * repository (app.work.PaymentMethodRepo), which implements it.
 */
interface ImageLoader {
    /** The icon of the handler that pays with [method]. */
    fun loadIcon(method: PaymentMethod): Drawable
}
