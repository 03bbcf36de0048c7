package welcome

import app.lambdas3.SusiNavigator
import susi.WelcomeCoordinator
import travel.nornerio.app.R

/**
 * The forced sign-in's welcome screen coordinator: its two buttons move, through the flow's
 * [router], to creating an account or to signing in.
 */
class WelcomePresenter(private val router: SusiNavigator) : WelcomeCoordinator {

    override fun showSignUp() {
        router.navController.navigate(R.id.action_welcome_to_createAccount)
    }

    override fun showSignIn() {
        router.navController.navigate(R.id.action_welcome_to_signIn)
    }
}
