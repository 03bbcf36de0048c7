package app.lambdas3

import androidx.navigation.NavController

/** Moves through the sign-up / sign-in screens; ForcedSusiNavigator is the forced flow's one. */
interface SusiNavigator {
    val navController: NavController

    fun onBack()

    fun onSignedInChanged(signedIn: Boolean)

    fun popIfAtStart()
}
