package app.account.update

/**
 * The account fields the user details screen sends in an update; the stored user is rebuilt from
 * them after the request succeeds.
 */
data class AccountUpdateModel(val email: String, val firstName: String, val lastName: String, val emailOptIn: Boolean)
