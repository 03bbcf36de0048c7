package runnables

import app.di.GoogleAuthSource
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.Tasks

/**
 * Signs out of a sign-in provider. Kind 17 signs out of Google through the provider's sign-in
 * client, waiting for it to finish (callers run it off the main thread).
 */
class ProviderLogoutRunnable(private val kind: Int, private val provider: GoogleAuthSource) : Runnable {
    override fun run() {
        when (kind) {
            17 -> Tasks.await((provider.authLazy.value as GoogleSignInClient).signOut())
            else -> throw IllegalStateException("ProviderLogoutRunnable kind $kind")
        }
    }
}
