package auth

import co.zenbevo.android.lib.auth_api.TokenModel

/**
 * Where the token refresh stands for the token kind of AttachListener: a token to refresh
 * ([TokenPresent]) or one to read back from the store ([TokenCached]).
 */
sealed interface TokenState

/** A current token, refreshed through its refresh token. */
data class TokenPresent(val token: TokenModel) : TokenState

/** The token is read back from the global store. */
object TokenCached : TokenState

/** The token read back from the store (TokenModel.EMPTY when none is stored). */
data class TokenLoaded(val model: TokenModel)
