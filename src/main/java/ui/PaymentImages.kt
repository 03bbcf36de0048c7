package ui

import android.widget.ImageView
import app.util3.loadIndexedImage
import auth.result.ImageLoader
import paymentmethods.PaymentMethod

/**
 * Shows a payment method's logo: the image at [url] (with the handler's icon when it fails to load),
 * or the handler's icon when there is no URL.
 */
fun ImageView.loadPaymentImage(url: String?, method: PaymentMethod, paymentManager: ImageLoader) =
    loadIndexedImage(url, method, paymentManager)
