/*
 * Holds a ticket's QR code image as a drawable, which may be null.
 */
package app.ticketing

import android.graphics.drawable.Drawable

data class QrCode(
    val codeImage: Drawable?
)
