/*
 * Shared alert helpers that convert display models to their Room form and supply one lazily
 * created Handler on the main looper.
 */
package alerts

import android.os.Handler
import android.os.Looper
import app.util2.ArrayUtils
import co.zenbevo.android.lib.alerts.impl.room.AlertDisplayModelRoom
import co.zenbevo.android.lib.alerts.impl.room.AlertIconModelRoom
import co.zenbevo.android.lib.alerts.models.AlertDisplayModel

object AlertUtils {

    @JvmStatic
    fun sameInt(i1: Int, i2: Int) = i1 == i2

    @JvmStatic
    fun toRoomModel(model: AlertDisplayModel): AlertDisplayModelRoom =
        AlertDisplayModelRoom(model.icon?.run {
            AlertIconModelRoom(
                iconKey,
                backgroundColorHexCode
            )
        })

    @JvmField
    @Volatile
    var mainHandler: Handler? = null

    // Lazily created with double-checked locking
    @JvmStatic
    val mainHandlerInstance: Handler?
        get() {
            // Once set, the handler is returned without locking. @Volatile makes one created by
            // another thread visible here, and the second check inside the lock stops two threads
            // from both creating one.
            if (mainHandler != null) {
                return mainHandler
            }
            synchronized(AlertUtils::class.java) {
                if (mainHandler == null) {
                    mainHandler = ArrayUtils.createHandler(Looper.getMainLooper())
                }
            }
            return mainHandler
        }
}
