package app.lambdas3

import androidx.navigation.NavController
import app.di3.DefaultNotificationHandler

/** Moves through the sign-up / sign-in screens; ForcedSusiNavigator is the forced flow's one. */
interface SusiNavigator : DefaultNotificationHandler {
    val navController: NavController

    fun onBack()

    override fun onSignedInChanged(signedIn: Boolean)

    fun popIfAtStart()

    /** An account was just created: the flow goes on as for a sign-in whose user is [signedIn] (verified). */
    fun onAccountCreated(signedIn: Boolean) = onSignedInChanged(signedIn)
}
