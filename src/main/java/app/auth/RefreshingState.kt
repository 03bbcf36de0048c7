package app.auth

import co.zenbevo.android.lib.auth_api.TokenModel

/**
 * Represents the state where we are in the process of refreshing the token.
 */
data class RefreshingState(val currentToken: TokenModel) : AuthState() {
    /**
     * Replaces the data class default, which would print "RefreshingState(...)".
     */
    override fun toString(): String = "Refreshing(currentToken=$currentToken)"
}
