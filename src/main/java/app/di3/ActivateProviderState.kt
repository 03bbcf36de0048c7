/*
 * Carries the auth provider whose sign-in the sign-in screen should start.
 */
package app.di3

import app.auth.result.AuthProvider

data class ActivateProviderState(val provider: AuthProvider) : AgencyListItem() {
    override fun toString(): String = "ActivateProvider(provider=$provider)"
}
