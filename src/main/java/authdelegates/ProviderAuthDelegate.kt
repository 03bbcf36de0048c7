package authdelegates

import androidx.activity.result.ActivityResultCaller
import app.auth.AuthResultCallback
import app.auth.result.AuthLauncher
import federation.FederatedSignInOption

/**
 * Signs in through one federated [option]: registers on [caller] (before it starts) the launcher
 * of the provider's sign-in screen, whose outcome goes to [callback].
 */
class ProviderAuthDelegate(option: FederatedSignInOption, caller: ActivityResultCaller, callback: AuthResultCallback) {
    val launcher: AuthLauncher = AuthLauncher(option.provider, caller, callback)
}
