package app.lambdas3

import androidx.navigation.NavController
import app.di3.DefaultNotificationHandler

/** Moves through the sign-up / sign-in screens; ForcedSusiNavigator is the forced flow's one. */
interface SusiNavigator : DefaultNotificationHandler {
    val navController: NavController

    fun onBack()

    override fun onSignedInChanged(signedIn: Boolean)

    fun popIfAtStart()
}
