package account

/** The session's sign-in state: authorised for [accountId], or signed out (no account id). */
data class AuthStatus(val accountId: String?) {
    fun isAuthorised(): Boolean = accountId != null
}
