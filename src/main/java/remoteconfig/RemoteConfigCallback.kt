package remoteconfig

import Y9.F_2
import co.zenbevo.android.lib.logging.LogLevel
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

/**
 * With context 0 the receiver must be a RemoteConfigStore, otherwise a Dc.o_2. Any other receiver
 * makes the cast throw ClassCastException.
 */
internal class RemoteConfigCallback(
    private val context: Int,
    private val receiver: Any, // context-dependent
) {
    fun onError(error: FirebaseRemoteConfigException) {
        when (context) {
            0 -> logConfigEvent<RemoteConfigCallback>(LogLevel.DEBUG, error) {
                "Firebase remote config failed to update."
            }
            else -> {
                val handler = receiver as Dc.o_2
                // The handler's d is set under its lock, and g runs after the lock is released.
                synchronized(handler) {
                    handler.d = true
                }
                handler.g(error)
            }
        }
    }

    fun onUpdate(update: Cc.a_2) {
        // Only context 0 reacts to updates. Other contexts ignore them.
        when (context) {
            0 -> {
                logConfigEvent<RemoteConfigCallback>(LogLevel.DEBUG, null) {
                    "Firebase remote config updated keys: ${update.a.joinToString(",")}."
                }
                val remoteConfig = (receiver as RemoteConfigStore).source as Cc.d_2
                val fetchedTask = remoteConfig.c.b()
                val activatedTask = remoteConfig.d.b()
                // wait for both tasks, then continue on the config's executor
                F_2.i(fetchedTask, activatedTask).g(remoteConfig.b, Cc.c_2(remoteConfig, fetchedTask, activatedTask, 0))
            }
            else -> return
        }
    }
}
