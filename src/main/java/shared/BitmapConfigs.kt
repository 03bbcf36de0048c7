package shared

import android.graphics.Bitmap
import android.os.Build

/** Bitmap configs that can't be drawn into through a software Canvas. */
object BitmapConfigs {
    fun isHardware(config: Bitmap.Config?): Boolean = Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
}
