package co.zenbevo.android.lib.remote_config.impl

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

/**
 * The remote config's active values, read from Firebase once ([prefetch]) and then served from
 * [cachedValues].
 */
class RemoteConfigStore(private val remoteConfig: FirebaseRemoteConfig) : RemoteConfigReader {
    @Volatile
    var cachedValues: Map<String, FirebaseRemoteConfigValue>? = null

    /** Loads the active values; [key] is the one the caller wants first. */
    fun prefetch(key: String) {
        cachedValues = remoteConfig.all
    }

    override fun read(key: String): Any? {
        val values = cachedValues ?: remoteConfig.all.also { cachedValues = it }
        return values[key] ?: remoteConfig.getValue(key)
    }
}
