package imaging

import android.graphics.Paint

/** The paint a decoded bitmap is redrawn with when it is flipped or turned: bitmap filtering on. */
object PaintHolder {
    val paint = Paint(Paint.FILTER_BITMAP_FLAG)
}
