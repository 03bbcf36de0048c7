/*
 * Exposes the remote app_endpoint parameter as the nullable dvdUrl string through one delegate.
 */
package app.config3

import alerts3.RemoteConfigDelegate
import app.remoteconfig.RemoteConfigSource
import app.providers.ConfigSources
import co.zenbevo.android.lib.remote_config.impl.RemoteConfigParameter

class DvdUrlConfig(sources: ConfigSources)
: RemoteConfigSource(sources) {

    val remoteConfig: RemoteConfigDelegate =
        RemoteConfigDelegate(this,
            RemoteConfigParameter("app_endpoint", null, 6, 5))

    /**
     * Kotlin delegation calls remoteConfig on every read.
     */
    val dvdUrl: String? by remoteConfig
}
