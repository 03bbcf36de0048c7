/*
 * Builds one delegate config from this holder's sources: GoogleAuthConfig when providerType is 1,
 * else DvdUrlConfig.
 */
package app.config3

import android.content.Context
import app.remoteconfig.RemoteConfigSource
import auth.GoogleAuthConfig

class ProviderHolder(providerType: Int, context: Context)
: RemoteConfigSource(null, context) {

    val delegate: RemoteConfigSource =
        if (providerType == 1) GoogleAuthConfig(sources)
        else DvdUrlConfig(sources)
}
