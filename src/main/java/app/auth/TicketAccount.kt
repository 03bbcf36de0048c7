package app.auth

import util.DateTimeUtils
import co.zenbevo.android.lib.auth_api.TokenModel
import co.zenbevo.android.lib.auth_api.models.ext.TokenModelExt
import co.zenbevo.android.lib.networking.error.NetworkErrorException
import authconfig.AuthConfig
import tokenstore.TokenStore
import tokenstoreimpl.DefaultTokenStore
import configscope.ConfigScope
import java.time.Clock
import java.time.Duration

/**
 * Builds and checks tokens using the given clock, so expiry times follow that clock rather than
 * the system time.
 */
class TicketAccount(
    val credentialStore: CredentialStore,
    val tokenStore: TokenStore,
    clock: Clock
) : AuthConfig {
    /**
     * Throws ClassCastException when tokenStore is not a DefaultTokenStore.
     */
    val credentials: ConfigScope get() = (tokenStore as DefaultTokenStore).config

    val clock: Clock

    init {
        this.clock = clock
    }

    /**
     * Expiry is now plus expiresIn seconds; for example, 3600 gives one hour after this clock's
     * now. A null access or refresh token becomes an empty string.
     */
    fun buildTokenModel(tokenModel: TokenModelExt, clientId: String?, clientSecret: String?): TokenModel =
        TokenModel(
            tokenModel.accessToken ?: "",
            DateTimeUtils.now(this.clock).plus(Duration.ofSeconds(tokenModel.expiresIn)),
            tokenModel.refreshToken ?: "",
            tokenModel.tokenType,
            clientId,
            clientSecret,
        )

    fun ensureValid(tokenModel: TokenModel) {
        if (!tokenModel.isValid()) {
            throw NetworkErrorException.Response(401, null, null)
        }
    }

    companion object
}
