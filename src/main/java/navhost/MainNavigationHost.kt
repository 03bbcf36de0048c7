package navhost

/** The main screen as its tabs and dialogs see it. */
interface MainNavigationHost {
    /**
     * Sends the user to the forced sign-in screen: [expired] when the session ran out,
     * [signInRequired] when the app needs a signed-in user.
     */
    fun openForcedSusi(expired: Boolean, signInRequired: Boolean)
}
