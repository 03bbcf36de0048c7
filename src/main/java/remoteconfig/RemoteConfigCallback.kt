package remoteconfig

import co.zenbevo.android.lib.logging.LogLevel
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

/**
 * With context 0 the receiver must be a RemoteConfigStore, otherwise a ConfigUpdateListener. Any other receiver
 * makes the cast throw ClassCastException.
 */
internal class RemoteConfigCallback(
    private val context: Int,
    private val receiver: Any, // context-dependent
) : ConfigUpdateListener {
    override fun onError(error: FirebaseRemoteConfigException) {
        when (context) {
            0 -> logConfigEvent<RemoteConfigCallback>(LogLevel.DEBUG, error) {
                "Firebase remote config failed to update."
            }
            else -> {
                (receiver as ConfigUpdateListener).onError(error)
            }
        }
    }

    override fun onUpdate(update: ConfigUpdate) {
        // Only context 0 reacts to updates. Other contexts ignore them.
        when (context) {
            0 -> {
                logConfigEvent<RemoteConfigCallback>(LogLevel.DEBUG, null) {
                    "Firebase remote config updated keys: ${update.updatedKeys.joinToString(",")}."
                }
                val remoteConfig = (receiver as RemoteConfigStore).source as FirebaseRemoteConfig
                // activates the fetched values once both the fetched and the active config are read
                remoteConfig.activate()
            }
            else -> return
        }
    }
}
