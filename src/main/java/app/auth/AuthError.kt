package app.auth

/**
 * Represents an authentication error.
 */
data class AuthError(val error: Throwable) : AuthState() {
    /**
     * Replaces the data class default, which would print "AuthError(error=...)".
     */
    override fun toString(): String = "Error(error=$error)"
}
