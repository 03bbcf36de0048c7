package barcode

import android.graphics.Point
import android.graphics.Rect

/** A barcode found in a camera frame, as the scanner reports it. */
interface DetectedBarcode {
    fun getFormat(): Int

    fun getText(): String?

    /** The box around the corner points, or null when there are none. */
    fun getBounds(): Rect?

    fun getOrientation(): Int

    fun getCornerPoints(): Array<Point>?
}
