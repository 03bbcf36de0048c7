package app.lambdas3

/**
 * The forced flow's account steps, as its view model (SignOutViewModel) does them: reloading the
 * user to see whether the email is verified now, and signing out.
 */
interface SusiRouteHandler {
    fun checkVerification()

    fun signOut()
}
