package util

import android.graphics.Bitmap
import android.os.Build

object BitmapConfigs {
    /** Whether the config is the hardware one (SDK 26 and up). */
    fun isHardware(config: Bitmap.Config?): Boolean = Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
}
