package app.auth

/**
 * The token state that AuthManager publishes: TokenState, RefreshingState or AuthError.
 */
sealed class AuthState
