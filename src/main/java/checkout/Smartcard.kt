/*
 * Checkout row showing a smartcard's title with an optional description and image; it passes 10 to
 * CheckoutItem.
 */
package checkout

import android.graphics.drawable.Drawable

data class Smartcard(val title: String, val description: String?, val image: Drawable?) : CheckoutItem(10)
