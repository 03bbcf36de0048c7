/*
 * Registers an activity-result launcher whose results go to a GoogleSignInResultCallback, which
 * gets this launcher and the auth callback. The Google source is exposed as the provider.
 */
package app.auth.result

import androidx.activity.result.contract.ActivityResultContracts
import app.auth.AuthResultCallback
import app.di.GoogleAuthSource
import androidx.activity.result.ActivityResultCaller

class AuthLauncher(
        provider: GoogleAuthSource,
        caller: ActivityResultCaller,
        authCallback: AuthResultCallback
) {

    val provider: AuthProvider = provider

    /**
     * AndroidX requires registerForActivityResult to run before the caller is started, so build
     * this during the caller's setup.
     */
    val launcher = caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), GoogleSignInResultCallback(this, authCallback))
}
