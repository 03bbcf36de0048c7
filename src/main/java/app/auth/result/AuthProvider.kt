package app.auth.result

import app.di.AuthProviderConfig

/**
 * A sign-in provider (GoogleAuthSource); Koin collects every one for the sign-in screen.
 */
interface AuthProvider {
    /** The provider's id and the name shown for it. */
    val config: AuthProviderConfig
}
