package app.util3

import android.graphics.drawable.Drawable
import auth.result.ImageLoader
import paymentmethods.PaymentMethod

// The payment methods' default members, as the handlers that spell them out call them.

/** Provider and type together (PaymentMethodDefaults.key). */
fun PaymentMethod.keyOf(): String = PaymentMethodDefaults.key(this)

/** The icon of the handler that pays with this method, loaded through [imageLoader]. */
fun PaymentMethod.loadLogo(imageLoader: ImageLoader): Drawable = PaymentMethodDefaults.loadIcon(this, imageLoader)

/** The same way to pay: the same provider and type. */
fun PaymentMethod.sameAs(other: PaymentMethod): Boolean = keyOf() == other.key
