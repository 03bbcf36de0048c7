package app.lambdas3

/**
 * State of the forced email-verification flow: AuthLoading, ErrorState or SignOutResult.
 */
abstract class AuthState

/**
 * The user was reloaded after verification; success is whether the email is now verified.
 */
data class SignOutResult(val success: Boolean) : AuthState()
