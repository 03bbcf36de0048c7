package app.util3

import android.graphics.drawable.Drawable
import auth.result.ImageLoader
import auth.result.PaymentFeature
import paymentmethods.PaymentMethod

/** The default members of [PaymentMethod], for the classes that spell them out. */
object PaymentMethodDefaults {
    /** Provider and type together: a saved method and the handler that pays with it share it. */
    @JvmStatic
    fun key(method: PaymentMethod): String = method.provider + ":" + method.type

    @JvmStatic
    fun loadIcon(method: PaymentMethod, imageLoader: ImageLoader): Drawable = imageLoader.loadIcon(method)

    /** A method offers no extra capability unless it says so. */
    @JvmStatic
    fun supports(method: PaymentMethod, capability: PaymentFeature): Boolean = false
}
