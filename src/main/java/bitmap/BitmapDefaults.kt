package bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * The decoding defaults for bitmaps shown on this device: full-colour pixels scaled to the
 * screen's density (LocalizedOptionsProvider's other kinds hand them out).
 */
object BitmapDefaults {
    @JvmStatic
    fun create(context: Context): BitmapFactory.Options = BitmapFactory.Options().apply {
        inPreferredConfig = Bitmap.Config.ARGB_8888
        inScaled = true
        inTargetDensity = context.resources.displayMetrics.densityDpi
    }
}
