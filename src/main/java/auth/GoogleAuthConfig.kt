package auth

import co.zenbevo.android.lib.remote_config.impl.RemoteConfigParameter
import alerts3.RemoteConfigDelegate
import providers.ConfigSources
import app.remoteconfig.RemoteConfigSource

class GoogleAuthConfig(
    sources: ConfigSources
) : RemoteConfigSource(sources) {
    /**
     * Each property is delegated, so every access reads the value through ConfigValue. This one is
     * read from the server client id key.
     */
    val authGoogleAuthCode: String? by RemoteConfigDelegate(
        this,
        RemoteConfigParameter(authCodeRemoteConfigKey, null, 6, 5)
    )
    /**
     * The server client id that Google sign-in asks an auth code for (the same key); empty when
     * remote config has none, which Google sign-in's options builder rejects.
     */
    val serverClientId: String
        get() = authGoogleAuthCode.orEmpty()

    val authGoogleClientId: String? by RemoteConfigDelegate(
        this,
        RemoteConfigParameter(clientIdRemoteConfigKey, null, 6, 5)
    )
    val authGoogleClientSecret: String? by RemoteConfigDelegate(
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
