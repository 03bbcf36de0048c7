package app.auth.result

/**
 * Outcome of a sign-in with an AuthProvider: InProgress, Success, Cancelled or Error.
 */
sealed class AuthResult
