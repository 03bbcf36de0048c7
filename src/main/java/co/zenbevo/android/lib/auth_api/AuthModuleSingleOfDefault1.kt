/*
 * Koin definition that builds TokenService, taking all three arguments from get().
 */
package co.zenbevo.android.lib.auth_api

import app.auth.TokenService
import org.koin.core.definition.Definition

val tokenServiceDefinition: Definition<TokenService> = {
    TokenService(get(), get(), get())
}
