/*
 * Handles navigation for ForcedSusiActivity, looking up the nav controller from the activity on
 * every access. A sign-in change either opens MainActivity and finishes this activity, or shows a
 * not-verified error dialog and navigates to the sign-out destination. The remote config's
 * requireUserVerified flag and the signed-in value decide which. popIfAtStart moves from
 * verifyReprompt to passcode entry, and back handling is not supported.
 */
package app.lambdas3

import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.components.ComponentHolder
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import app.galriLio.ViewSetupLambda
import app.navigation.ActivityNavigator
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import travel.nornerio.app.R
import travel.nornerio.app.activities.main.MainActivity
import travel.nornerio.app.activities.susi.forced.ForcedSusiActivity
import app.util3.ErrorDialogHelper

class ForcedSusiNavigator(
        val activity: ForcedSusiActivity,
        private val sessionProvider: ComponentHolder

) : SusiNavigator {

    override val navController: NavController
        get() {
            return Navigation.findNavController(activity, R.id.onAccountSignOut)
        }

    override fun onBack() {
        // Every call throws, so back presses must not be routed here.
        throw UnsupportedOperationException()
    }

    override fun onSignedInChanged(signedIn: Boolean) {
        // The cast requires the holder to also implement AppClientConfig, or it throws
        // ClassCastException.
        val appConfigSettings: RemoteConfigSettings = (sessionProvider as AppClientConfig).config
        // Example: requireUserVerified=true with signedIn=false gives true, which leads to the
        // dialog and sign-out; the other three combinations open MainActivity.
        val isUnverified = appConfigSettings.requireUserVerified && !signedIn

        when {
            // Nothing left to verify: open the main screen and close this one.
            !isUnverified -> {
                ActivityNavigator.startActivity(activity, MainActivity::class, configure = { ViewSetupLambda(2)(it) })
                // Runs after startActivity, so the new screen is launched before this one closes.
                activity.finish()
            }
            // Verification is still required: show the error and move on to sign-out.
            isUnverified -> {
                activity.dialogManager.show(DialogKind.Error("dialog:forced_susi_not_verified", activity.getString(R.string.dialog_message_email_verification_not_verified), DialogAction(DialogResponse.Button1, activity.getString(android.R.string.ok))))
                // The dialog is requested first, then navigation continues to signOut without
                // waiting for the button response.
                navController.navigate(R.id.signOut, null)
            }
        }
    }

    override fun popIfAtStart() {
        val verifyReprompt = navController.currentDestination
        // Navigates only when the current destination's id is verifyReprompt; a null result
        // leaves navigation unchanged.
        if (verifyReprompt != null && verifyReprompt.id == R.id.verifyReprompt) {
            navController.navigate(R.id.action_verifyReprompt_to_enterPasscode, null)
        }
    }
}
