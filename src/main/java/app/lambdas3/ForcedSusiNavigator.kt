package app.lambdas3

import androidx.navigation.d_2
import androidx.navigation.f_2
import components.ComponentHolder
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import app.galriLio.ViewSetupLambda
import app.navigation.ActivityNavigator
import app.util3.ErrorDialogHelper
import travel.nornerio.app.R
import travel.nornerio.app.activities.main.MainActivity
import travel.ticketless.app.activities.susi.forced.ForcedSusiActivity

class ForcedSusiNavigator(
        private val activity: ForcedSusiActivity,
        private val sessionProvider: ComponentHolder

) : SusiNavigator {

    override val navController: d_2
        get() {
            return f_2.b(activity, R.id.nav_host_fragment)
        }

    /**
     * This navigator does not support back; every call throws.
     */
    override fun onBack() {
        throw UnsupportedOperationException()
    }

    override fun onSignedInChanged(signedIn: Boolean) {
        // Throws ClassCastException unless the holder given to this navigator is also an
        // AppClientConfig.
        val appConfigSettings: RemoteConfigSettings = (sessionProvider as AppClientConfig).config
        // Only a signed-out user under the verification requirement counts as unverified; a
        // signed-in user always passes.
        val isUnverified = appConfigSettings.requireUserVerified2 && !signedIn

        when {
            // Nothing left to verify: open the main screen and close this one.
            !isUnverified -> {
                ActivityNavigator.startActivity<MainActivity>(activity, ViewSetupLambda(2))
                activity.finish()
            }
            // Verification is still required: show the error and move on to sign-out.
            isUnverified -> {
                ErrorDialogHelper.show(activity.dialogManager)
                navController.m(R.id.signOut, null)
            }
        }
    }

    override fun popIfAtStart() {
        val verifyReprompt = navController.h()
        // Navigates only when h() returns an entry whose w0 is verifyReprompt; a null result
        // leaves navigation unchanged.
        if (verifyReprompt != null && verifyReprompt.w0 == R.id.verifyReprompt) {
            navController.m(R.id.action_verifyReprompt_to_enterPasscode, null)
        }
    }
}
