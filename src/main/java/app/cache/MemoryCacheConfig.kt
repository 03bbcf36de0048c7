package app.cache

import android.app.ActivityManager
import android.content.Context
import compat.ServiceLocator

class MemoryCacheConfig(context: Context) {

    /**
     * The fraction of available memory used for caching.
     * Default is 20%, 15% on low-RAM devices.
     */
    @JvmField
    val memoryFraction: Double

    /**
     * Always true.
     */
    @JvmField
    val useHardwareBitmaps: Boolean

    /**
     * Always true.
     */
    @JvmField
    val useBitmapReuse: Boolean

    init {
        var fraction = 0.2
        try {
            // A missing ActivityManager makes the `!!` throw. The catch then keeps the 0.2
            // default, so a failed check never lowers the fraction.
            if (ServiceLocator.getSystemService(context, ActivityManager::class.java)!!.isLowRamDevice) {
                fraction = 0.15 // If the OS determines the device is low ram, lower the fraction
            }
        } catch (ex: Exception) {
            // Keep the default fraction when the memory check fails
        }
        memoryFraction = fraction
        useHardwareBitmaps = true
        useBitmapReuse = true
    }
}
