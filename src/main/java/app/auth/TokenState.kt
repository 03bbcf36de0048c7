package app.auth

import co.zenbevo.android.lib.auth_api.TokenModel

/**
 * Represents having an authentication token.
 */
data class TokenState(val tokenModel: TokenModel) : AuthState() {
    /**
     * Replaces the data class default, which would print "TokenState(...)".
     */
    override fun toString(): String = "Token(tokenModel=$tokenModel)"
}
