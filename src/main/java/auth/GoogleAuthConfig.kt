package auth

import co.zenbevo.android.lib.remote_config.impl.RemoteConfigParameter
import co.zenbevo.android.lib.remote_config.impl.ConfigValue
import sources.ConfigSources
import app.remoteconfig.RemoteConfigSource

class GoogleAuthConfig(
    sources: ConfigSources
) : RemoteConfigSource(sources) {
    /**
     * Each property is delegated, so every access reads the value through ConfigValue. This one is
     * read from the server client id key.
     */
    val authGoogleAuthCode: String? by ConfigValue(
        this,
        RemoteConfigParameter(authCodeRemoteConfigKey, null, 6, 5)
    )
    val authGoogleClientId: String? by ConfigValue(
        this,
        RemoteConfigParameter(clientIdRemoteConfigKey, null, 6, 5)
    )
    val authGoogleClientSecret: String? by ConfigValue(
        this,
        RemoteConfigParameter(clientSecretRemoteConfigKey, null, 6, 5)
    )

    /**
     * These keys must match the parameter names in remote config. A renamed key makes its property
     * read the missing parameter.
     */
    companion object {
        private const val authCodeRemoteConfigKey = "google_server_client_id"
        private const val clientIdRemoteConfigKey = "google_client_id"
        private const val clientSecretRemoteConfigKey = "google_client_secret"
    }
}
