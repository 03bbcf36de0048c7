package imagingutil

import android.graphics.Bitmap
import android.os.Build

object BitmapConfigSets {
    /** The configs a transformation can draw into. */
    @JvmField
    val TRANSFORMATION_CONFIGS: Set<Bitmap.Config> =
        if (Build.VERSION.SDK_INT >= 26) setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16) else setOf(Bitmap.Config.ARGB_8888)
}
