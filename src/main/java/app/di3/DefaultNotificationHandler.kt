package app.di3

/**
 * Told when the forced flow's account check ends (signed in and verified, or not); the flow's
 * navigator (ForcedSusiNavigator) is bound under it as well as under SusiNavigator.
 */
interface DefaultNotificationHandler {
    fun onSignedInChanged(signedIn: Boolean)
}
