/*
 * Puts either the shared FirebaseRemoteConfig instance or a fixed string map behind one lookup
 * API, chosen by the constructor and recorded in context. The Firebase constructor applies the
 * optional minimum fetch interval and registers a RemoteConfigCallback that activates values on
 * each realtime update, and refresh starts fetchAndActivate. The map constructor does none of
 * this, so refresh does nothing.
 */
package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigStore {
    val source: Any // a FirebaseRemoteConfig when context is 0, a map of values otherwise

    val context: Int // reflects what sort of source this store wraps

    constructor(interval: Long?) {
        this.context = 0
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        this.source = remoteConfig
        if (interval != null) {
            val settings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(interval).build()
            remoteConfig.setConfigSettingsAsync(settings).addOnCompleteListener(RemoteConfigFetchListener(this, 1))
        }
        remoteConfig.addOnConfigUpdateListener(RemoteConfigCallback(0, this))
    }

    constructor(map: Map<String, String>) {
        this.context = 1
        this.source = map
    }

    fun refresh() {
        when (context) {
            0 -> (source as FirebaseRemoteConfig).fetchAndActivate().addOnCompleteListener(RemoteConfigFetchListener(this, 0))
            else -> return // no refresh
        }
    }

    /**
     * A Firebase value counts only when its source is remote, so default and static values give
     * null. A missing map key also gives null.
     */
    fun lookup(key: String): PreferenceSource? {
        return when (context) {
            0 -> (source as FirebaseRemoteConfig).getValue(key)
                .takeIf { value -> value.source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE }
                ?.let { value -> PreferenceSource(0, value) }
            else -> ((source as Map<*, *>)[key] as String?)?.let { value -> PreferenceSource(1, value) }
        }
    }
}
