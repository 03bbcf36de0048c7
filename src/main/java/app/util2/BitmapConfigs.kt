package app.util2

import android.graphics.Bitmap
import android.os.Build

/** Whether this is the hardware config (API 26+), which a Canvas can't draw into. */
internal val Bitmap.Config.isHardware: Boolean
    get() = Build.VERSION.SDK_INT >= 26 && this == Bitmap.Config.HARDWARE
