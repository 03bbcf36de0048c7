package app.ticketing

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

/** A ticket's barcode picture (validation type BarcodeImage), decoded from its payload; null when the payload holds no image. */
data class BarcodeImage(val drawable: BitmapDrawable?) {
    val bitmap: Bitmap? get() = drawable?.bitmap
}
