package signinactions

import app.auth.AuthResultCallback
import app.auth.result.AuthResult
import app.di3.LoginViewModel
import travel.ticketless.app.activities.susi.common.signIn.SignInFragment

/**
 * A federated provider's sign-in outcome on the sign-in screen ([kind] 1, the only one created):
 * handed to the screen's view model, which signs the account in with it.
 */
class SignInActions(private val fragment: SignInFragment, val kind: Int) : AuthResultCallback {
    override fun invoke(result: AuthResult) {
        (fragment.viewModel as LoginViewModel).handleLoginResult(result)
    }
}
