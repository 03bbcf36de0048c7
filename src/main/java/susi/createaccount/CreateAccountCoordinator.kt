package susi.createaccount

import androidx.fragment.app.FragmentActivity
import susi.SusiFlowNavigator
import travel.ticketless.app.activities.susi.common.SusiContract

/** Where the create-account screen leads: on to choosing a password for the form it filled. */
class CreateAccountCoordinator(activity: FragmentActivity) {

    val navigator = SusiFlowNavigator(activity)

    fun navigateToCreatePassword(form: SusiContract.CreateAccount.Form) {
        navigator.handle(ShowCreatePasswordAction(form))
    }
}
