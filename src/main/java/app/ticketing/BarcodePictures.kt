package app.ticketing

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.resource.ValueHolder

/**
 * Shows the barcode picture a decoded-barcode state holds (a QR code, a barcode image, a bitmap or
 * a drawable); a state with no picture yet (loading, failed) leaves the image as it is.
 */
fun ImageView.setImageBitmap(state: ValueHolder<*>?) {
    when (val value = state?.get()) {
        is QrCode -> value.codeImage?.let { setImageDrawable(it) }
        is BarcodeImage -> value.drawable?.let { setImageDrawable(it) }
        is Bitmap -> setImageBitmap(value)
        is Drawable -> setImageDrawable(value)
    }
}
