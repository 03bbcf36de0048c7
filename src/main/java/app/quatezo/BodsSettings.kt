/*
 * Builds a remote-config source from a Context and exposes a `BodsRemoteConfig` sharing its
 * sources.
 */
package app.quatezo

import app.remoteconfig.RemoteConfigSource

import android.content.Context

class BodsSettings(context: Context) : RemoteConfigSource(null, context) {

	val bodsConfig = BodsRemoteConfig(sources)
}
