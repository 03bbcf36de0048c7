package co.zenbevo.android.lib.auth_api

import android.os.Parcelable
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

/**
 * Access and refresh tokens together with the client credentials.
 */
@Parcelize
data class TokenModel(
    val accessToken: String,
    val expiryDate: ZonedDateTime,
    val refreshToken: String,
    val tokenType: String,
    val clientId: String,
    val clientSecret: String,
) : Parcelable {
    fun getBearerHeader() = "Bearer $accessToken"

    /** The bearer header, under the name the account and preferences calls use. */
    fun authorizationHeader(): String = getBearerHeader()

    /** The Authorization header value that the server APIs take: the bearer header. */
    val value: String get() = getBearerHeader()

    fun value(): String = getBearerHeader()

    /**
     * Both tokens must be non-empty, so EMPTY reports false.
     */
    fun hasTokens() = accessToken.isNotEmpty() && refreshToken.isNotEmpty()

    /** A token worth keeping and refreshing: it has both tokens (an expired access token is refreshed). */
    fun isValid(): Boolean = hasTokens()

    companion object {
        // Token-less placeholder with an epoch expiry; @JvmField exposes it to Java as a static
        // field.
        @JvmField
        val EMPTY = TokenModel(
            accessToken = "",
            expiryDate = Instant.EPOCH.atZone(ZoneOffset.UTC),
            refreshToken = "",
            tokenType = "",
            clientId = "",
            clientSecret = "",
        )
    }
}
