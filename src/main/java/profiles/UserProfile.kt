package profiles

/** The signed-in user as the feature checks see them. */
data class UserProfile(val accountId: String?, val verified: Boolean)
