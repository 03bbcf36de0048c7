/*
 * Koin definition that builds AuthManager, taking all four arguments from get().
 */
package co.zenbevo.android.lib.auth_api

import app.auth.AuthManager
import org.koin.core.definition.Definition

val authManagerDefinition: Definition<AuthManager> = {
    AuthManager(get(), get(), get(), get())
}
