package susi

/** Where the welcome screen's two buttons lead: creating an account, or signing in to one. */
interface WelcomeCoordinator {
    fun showSignUp()

    fun showSignIn()
}
