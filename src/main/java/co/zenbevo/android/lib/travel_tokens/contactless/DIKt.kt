/*
 * Koin module that registers ContactlessTokenHandler as a single shared instance, resolvable under
 * a qualifier.
 */
package co.zenbevo.android.lib.travel_tokens.contactless

import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.named
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import nornerio.ContactlessTokenHandler
import pelmetor.TravelTokenHandler

val contactlessPelmeTorModule = module {
    singleOf(::ContactlessTokenHandler) {
        // Qualified by the implementation's class name
        named(primaryType.java.name)
        // Lets requests for TravelTokenHandler resolve this same singleton, still under the named
        // qualifier.
        bind<TravelTokenHandler>()
    }
}
