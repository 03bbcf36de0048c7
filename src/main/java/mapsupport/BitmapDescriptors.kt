/*
 * Turns bitmaps into Maps SDK marker icons through one shared object.
 */
package mapsupport

import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/** Marker icons for the Maps SDK. */
object BitmapDescriptors {
    /**
     * Passes straight to BitmapDescriptorFactory, with no caching or scaling.
     */
    fun fromBitmap(bitmap: Bitmap): BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
}
