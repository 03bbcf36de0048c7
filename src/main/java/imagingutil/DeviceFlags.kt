package imagingutil

import android.os.Build

/** Device facts that decide how images decode. */
object DeviceFlags {
    /** Hardware bitmaps draw wrongly on some SDK 26 devices' GPUs (the emulator's included). */
    @JvmField
    val hardwareBlocked: Boolean = Build.VERSION.SDK_INT == 26 && Build.HARDWARE == "ranchu"
}
