/*
 * Decodes a snake_case JSON token response; expires_in and token_type have no defaults, so
 * decoding fails when either is absent.
 */
package co.zenbevo.android.lib.auth_api.models.ext

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class TokenModelExt(
    @SerialName("access_token") val accessToken: String? = null,
    @SerialName("expires_in") val expiresIn: Long,
    @SerialName("refresh_token") val refreshToken: String? = null,
    @SerialName("token_type") val tokenType: String,
)
