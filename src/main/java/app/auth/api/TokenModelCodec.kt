package app.auth.api

import co.zenbevo.android.lib.auth_api.TokenModel
import codec2.Descriptor
import codec2.Resolver
import java.time.ZonedDateTime

/**
 * Stores the OAuth token model in the preferences store as a map of strings (the expiry as an
 * ISO zoned date-time), version 0; a map of any other version, or with a field missing, reads as
 * no token.
 */
class TokenModelCodec private constructor() : Descriptor, Resolver {

    override fun getVersion(): Int = 0

    override fun toMap(dto: Any): Map<Any?, Any?> {
        val token = dto as TokenModel
        return mapOf(
            "access_token" to token.accessToken,
            "expiry_date" to token.expiryDate.toString(),
            "refresh_token" to token.refreshToken,
            "token_type" to token.tokenType,
            "client_id" to token.clientId,
            "client_secret" to token.clientSecret,
        )
    }

    override fun resolve(map: Map<Any?, Any?>, i: Int): Any? {
        if (i != getVersion()) return null
        return TokenModel(
            accessToken = map["access_token"] as? String ?: return null,
            expiryDate = ZonedDateTime.parse(map["expiry_date"] as? String ?: return null),
            refreshToken = map["refresh_token"] as? String ?: return null,
            tokenType = map["token_type"] as? String ?: return null,
            clientId = map["client_id"] as? String ?: return null,
            clientSecret = map["client_secret"] as? String ?: return null,
        )
    }

    companion object {
        @JvmField
        val INSTANCE = TokenModelCodec()
    }
}
