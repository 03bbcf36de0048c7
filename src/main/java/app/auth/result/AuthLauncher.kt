package app.auth.result

import androidx.fragment.app.e0_2
import app.auth.AuthResultCallback
import app.di.GoogleAuthSource
import g.b_2

class AuthLauncher(
        provider: GoogleAuthSource,
        caller: b_2,
        authCallback: AuthResultCallback
) {

    val provider: AuthProvider = provider

    /**
     * Registration happens at construction; registerForActivityResult must run before the caller
     * is started.
     */
    val launcher = caller.registerForActivityResult(e0_2(3), com.stripe.android.payments.a_2(this, 1, authCallback))
}
