package paymentmethods

import android.graphics.drawable.Drawable
import app.util3.PaymentMethodDefaults
import auth.result.ImageLoader
import auth.result.PaymentFeature

/**
 * A way to pay as the payments backend names it: a provider (such as "stripe") and a type of that
 * provider (such as "Card"). The user's saved methods and the definitions of methods that can be
 * added are both of this kind; [key] matches them to the handler that pays with them.
 */
interface PaymentMethod {
    val type: String

    val provider: String

    val key: String
        get() = PaymentMethodDefaults.key(this)

    fun loadIcon(imageLoader: ImageLoader): Drawable = PaymentMethodDefaults.loadIcon(this, imageLoader)

    fun supports(capability: PaymentFeature): Boolean = PaymentMethodDefaults.supports(this, capability)

    /** Whether [other] is the same way to pay: the same provider and type (the same [key]). */
    fun matches(other: PaymentMethod): Boolean = key == other.key
}
